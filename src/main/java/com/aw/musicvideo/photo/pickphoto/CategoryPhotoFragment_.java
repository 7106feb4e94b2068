/*
 * Concrete album fragment that supplies the view wiring: it inflates
 * fragment_category_photo_container, binds categoryList once the view exists and then calls
 * setUpViews. Binding goes through an OnViewChangedNotifier. onCreate registers this fragment with
 * it, onViewCreated fires it and onViewChanged does the lookup, so views are touched only after
 * inflation.
 */
package com.aw.musicvideo.photo.pickphoto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.blueart.baofu.videomaker.R;

public final class CategoryPhotoFragment_
    extends CategoryPhotoFragment
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private View rootView_;

    /**
     * Each instance has its own notifier, so only this fragment's view fires this fragment's
     * listener.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public static CategoryPhotoFragment_.Builder builder() {
        return new CategoryPhotoFragment_.Builder();
    }

    @Override
    public<T extends android.view.View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        if (rootView_ == null) {
            return null;
        }
        return ((T) rootView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier only while registering, then restores the previous one
        // so registrations for other fragments are not redirected here.
        final org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A view from the parent class is used if there is one; otherwise the layout is
            // inflated.
            rootView_ = super.onCreateView(inflater, container, savedInstanceState);
            if (rootView_ == null) {
                rootView_ = inflater.inflate(R.layout.fragment_category_photo_container, container, false);
            }
            return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the destroyed view is not held; onViewChanged binds them
        // again for the next view.
        rootView_ = null;
        categoryList = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    private void registerInjector(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // The cast assumes category_photo_list in the layout is a ListView.
        categoryList = (ListView) hasViews.internalFindViewById(R.id.category_photo_list);
        setUpViews();
    }

    public static class Builder
        extends org.androidannotations.api.builder.FragmentBuilder<CategoryPhotoFragment_.Builder, CategoryPhotoFragment>
    {


        public CategoryPhotoFragment build() {
            CategoryPhotoFragment_ fragment_ = new CategoryPhotoFragment_();
            // Passes the builder's argument bundle to the new fragment.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
