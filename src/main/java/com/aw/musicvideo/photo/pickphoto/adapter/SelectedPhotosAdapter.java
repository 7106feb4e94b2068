/*
 * Shows the photos already picked in a RecyclerView, each with a delete button. Deletion is only
 * reported: a tap goes through DeletePhotoClickListener to the OnPhotoDeleteListener, which
 * receives the photo and must update the list itself and call setPhotos again. The photos and
 * listener fields are package-visible so that click handler can read them.
 */
package com.aw.musicvideo.photo.pickphoto.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatro.common.photo.Photo;
import com.blueart.baofu.videomaker.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.List;

/**
 * 选完照片后，删选列表
 */
public class SelectedPhotosAdapter extends RecyclerView.Adapter<SelectedPhotosAdapter.SelectedPhotoViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    List<Photo> photos;
    OnPhotoDeleteListener listener;
    /**
     * Eight placeholder backgrounds, chosen by position modulo their count while a thumbnail
     * loads.
     */
    private int[] backgroundColors = {R.drawable.main_video_item_bg_color_one,
            R.drawable.main_video_item_bg_color_two,
            R.drawable.main_video_item_bg_color_three,
            R.drawable.main_video_item_bg_color_four,
            R.drawable.main_video_item_bg_color_five,
            R.drawable.main_video_item_bg_color_six,
            R.drawable.main_video_item_bg_color_seven,
            R.drawable.main_video_item_bg_color_eight};

    public SelectedPhotosAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return photos != null ? photos.size() : 0;
    }

    @Override
    public SelectedPhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = inflater.inflate(R.layout.local_photos_selected_list_item, viewGroup, false);
        return new SelectedPhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SelectedPhotoViewHolder holder, final int position) {
        int count = backgroundColors.length;
        // For example, position 9 gives 9 % 8 = 1, which is the second drawable.
        int index = position % count;
        Photo photo = photos.get(position);

        // Only a changed path triggers a reload, so a holder rebound to the same photo keeps its
        // image.
        if (!TextUtils.equals(holder.path, photo.getPath())) {
            holder.image.setImageResource(0);
            holder.image.setBackgroundResource(backgroundColors[index]);
            holder.path = photo.getPath();
            Glide.with(context).load(holder.path).transition(DrawableTransitionOptions.withCrossFade()).into(holder.image);
        }
        // A new click handler is created on every bind so that it carries the current position and
        // holder. When tapped, it checks that position against the list size.
        holder.deleteButton.setOnClickListener(new DeletePhotoClickListener(this, position, holder));
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    public void setOnPhotoDeleteListener(OnPhotoDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Receives the tapped row's view and its photo. The adapter itself never removes anything from
     * the list.
     */
    public interface OnPhotoDeleteListener {
        void onPhotoDelete(View itemView, Photo photo);
    }

    public static class SelectedPhotoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Path last loaded into this holder's image.
         */
        String path;
        ImageView image;
        ImageView deleteButton;

        public SelectedPhotoViewHolder(View rootView) {
            super(rootView);
            image = rootView.findViewById(R.id.image);
            deleteButton = rootView.findViewById(R.id.delete_photo);
        }
    }
}
