package com.aw.musicvideo.photo.pickphoto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.blueart.baofu.videomaker.R;

/**
 * Subclass that inflates the layout and sets categoryList before calling setUpViews.
 */
public final class CategoryPhotoFragment_
    extends CategoryPhotoFragment
    implements f.a.a.c.a_2, f.a.a.c.b_2
{

    private View rootView_;

    private final f.a.a.c.c_2 onViewChangedNotifier_ = new f.a.a.c.c_2();

    public static CategoryPhotoFragment_.Builder builder() {
        return new CategoryPhotoFragment_.Builder();
    }

    /**
     * Finds a view in the root. Returns null before onCreateView and after onDestroyView.
     */
    @Override
    public<T extends android.view.View> T a(int id) {
        if (rootView_ == null) {
            return null;
        }
        return ((T) rootView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is handed back after super.onCreate, so registerInjector and
        // super.onCreate run between the two calls.
        final f.a.a.c.c_2 previousNotifier = f.a.a.c.c_2.a(onViewChangedNotifier_);
        registerInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        f.a.a.c.c_2.a(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            rootView_ = super.onCreateView(inflater, container, savedInstanceState);
            // The base class supplies no view, so the layout is inflated here. attachToRoot is
            // false because the fragment manager attaches it.
            if (rootView_ == null) {
                rootView_ = inflater.inflate(R.layout.fragment_category_photo_container, container, false);
            }
            return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so no view references are kept once the view is gone.
        rootView_ = null;
        categoryList = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.a((f.a.a.c.a_2) this);
    }

    private void registerInjector(Bundle savedInstanceState) {
        f.a.a.c.c_2.a((f.a.a.c.b_2) this);
    }

    @Override
    public void a(f.a.a.c.a_2 hasViews) {
        // categoryList must be set before setUpViews, which configures it.
        categoryList = (ListView) hasViews.a(R.id.category_photo_list);
        setUpViews();
    }

    public static class Builder
        extends f.a.a.a.b_2<CategoryPhotoFragment_.Builder, CategoryPhotoFragment>
    {


        public CategoryPhotoFragment a() {
            CategoryPhotoFragment_ fragment_ = new CategoryPhotoFragment_();
            fragment_.setArguments(a);
            return fragment_;
        }
    }

}
