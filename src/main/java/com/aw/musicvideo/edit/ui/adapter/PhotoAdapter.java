/*
 * Shows photos in a RecyclerView, loading each image from its file path with Glide over a cycling
 * background and drawing a border on selected photos. Selection lives in the Photo objects
 * themselves: setPhotos resets it and binding reads it. Clicks go through a PhotoClickListener
 * made on each bind, which forwards them to the adapter's ItemClickListener when one is set.
 */
package com.aw.musicvideo.edit.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.quatatro.common.photo.Photo;
import com.aw.musicvideo.MusicVideoApplication;
import com.blueart.baofu.videomaker.R;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {

    private LayoutInflater inflater;

    private List<Photo> photos;

    /**
     * Eight placeholder backgrounds picked by position modulo their count, so position 10 gets
     * index 2.
     */
    private int[] backgroundResIds = {
            R.drawable.main_video_item_bg_color_one,
            R.drawable.main_video_item_bg_color_two,
            R.drawable.main_video_item_bg_color_three,
            R.drawable.main_video_item_bg_color_four,
            R.drawable.main_video_item_bg_color_five,
            R.drawable.main_video_item_bg_color_six,
            R.drawable.main_video_item_bg_color_seven,
            R.drawable.main_video_item_bg_color_eight
    };

    public PhotoAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Resets the selected flag on every photo in the current list but does not redraw, so callers
     * follow with a notify call, as setPhotos does.
     */
    public void clearSelection() {
        if (getItemCount() > 0) {
            for (Photo photo : photos) {
                photo.setSelected(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return photos == null ? 0 : photos.size();
    }

    /**
     * The new list's photos are changed in place: any selection they carried is cleared before the
     * full redraw.
     */
    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
        clearSelection();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.photo_edit_video_photo_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Photo photo = getItem(position);

        holder.imageView.setBackgroundResource(backgroundResIds[position % backgroundResIds.length]);
        // A fresh listener captures this bind's position, so a recycled holder reports the
        // position it now shows.
        holder.imageView.setOnClickListener(new PhotoClickListener(this, position));

        // The path is turned into a file URI string before it goes to Glide, which is started with
        // the application context rather than the view's.
        RequestBuilder<Drawable> load = Glide.with(MusicVideoApplication.getAppContext()).load("file://" + photo.getPath());
        load.transition(DrawableTransitionOptions.withCrossFade());
        load.into(holder.imageView);

        if (photo.isSelected()) {
            holder.border.setVisibility(View.VISIBLE);
        } else {
            holder.border.setVisibility(View.GONE);
        }
    }

    public Photo getItem(int position) {
        // A null list, or a position at or past the end, yields null instead of throwing.
        if (photos == null || photos.size() <= position) {
            return null;
        }
        return photos.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        View border;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            border = itemView.findViewById(R.id.border);
        }
    }

    /**
     * Receives clicks forwarded by PhotoClickListener and is package-visible so that class can
     * read it; while it is null, clicks are dropped.
     */
    ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
