/*
 * Feeds an AdapterView with one row per album, showing the album's name, its cover image and how
 * many photos it holds. The album list comes in through setAlbums, which redraws the list. getView
 * inflates a row only when no recycled view is supplied, and otherwise reuses the holder stored in
 * that view's tag.
 */
package com.aw.musicvideo.photo.pickphoto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aw.musicvideo.photo.pickphoto.model.Album;
import com.blueart.baofu.videomaker.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.List;

/**
 * 选照片时的相册分类列表
 */
public class CategoryAdapter extends BaseAdapter {

    /**
     * Null until setAlbums is called, and getCount reports zero rows until then.
     */
    private List<Album> albums;
    private LayoutInflater inflater;
    private Context context;

    public CategoryAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setAlbums(List<Album> albums) {
        // The list is kept as given, so later changes to it appear only after another notify.
        this.albums = albums;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return albums != null ? albums.size() : 0;
    }

    @Override
    public Album getItem(int position) {
        return albums != null ? albums.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryViewHolder holder;
        // A fresh row is inflated and its holder is cached in the tag. A recycled row brings its
        // holder back, so the findViewById lookups run once per row view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.pvm_local_photos_category_list_item, parent, false);
            holder = new CategoryViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CategoryViewHolder) convertView.getTag();
        }

        Album album = getItem(position);
        holder.name.setText(album.getName());
        //TODO 仔细检查为什么每次元素滚动进屏幕时，这里都会执行
        Glide.with(context).load("file://" + album.getCoverPath()).transition(DrawableTransitionOptions.withCrossFade()).into(holder.cover);
        // Shows the size of the album's own photo list, for example 12 for an album of twelve
        // photos.
        holder.count.setText(String.valueOf(album.getPhotos().size()));

        return convertView;
    }

    class CategoryViewHolder {
        public ImageView cover;
        public View imageFrame;
        public TextView name;
        public ImageView arrow;
        public TextView count;

        public CategoryViewHolder(View rootView) {
            cover = rootView.findViewById(R.id.image);
            imageFrame = rootView.findViewById(R.id.image_frame);
            name = rootView.findViewById(R.id.name);
            arrow = rootView.findViewById(R.id.arrow);
            count = rootView.findViewById(R.id.tv_count);
        }
    }
}
