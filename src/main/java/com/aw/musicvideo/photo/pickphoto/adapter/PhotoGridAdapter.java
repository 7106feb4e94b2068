/*
 * Supplies the cells of the photo picking grid, each showing a thumbnail, a pick marker and, for
 * picked photos, a number. setPhotos swaps in the list and redraws. getView reuses a cached holder
 * per cell view, reloads the thumbnail only when the cell's path changes, and refreshes the pick
 * state on every call. While a thumbnail loads, the cell shows one of eight background drawables
 * picked by position.
 */
package com.aw.musicvideo.photo.pickphoto.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatatro.common.photo.Photo;
import com.blueart.baofu.videomaker.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.prirovik.zenutilis.UiUtils;

import java.util.List;

/**
 * 选照片时的照片网格
 */
public class PhotoGridAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<Photo> photos;
    /**
     * Built once per adapter from 8 dp converted to pixels and reused for every cell. The photo is
     * cropped to the cell before its corners are rounded, so the cell's own crop keeps them.
     */
    private RequestOptions requestOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) UiUtils.dpToPx(8.0F))));
    /**
     * Placeholder backgrounds are cycled through by position, so neighbouring cells differ while
     * their thumbnails load.
     */
    private int[] backgroundColors = {R.drawable.main_video_item_bg_color_one,
            R.drawable.main_video_item_bg_color_two,
            R.drawable.main_video_item_bg_color_three,
            R.drawable.main_video_item_bg_color_four,
            R.drawable.main_video_item_bg_color_five,
            R.drawable.main_video_item_bg_color_six,
            R.drawable.main_video_item_bg_color_seven,
            R.drawable.main_video_item_bg_color_eight};

    public PhotoGridAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // When no list has been set yet, the grid is empty.
        return photos != null ? photos.size() : 0;
    }

    @Override
    public Photo getItem(int position) {
        return photos != null ? photos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the cell's position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoGridViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.local_photos_grid_item, parent, false);
            holder = new PhotoGridViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PhotoGridViewHolder) convertView.getTag();
        }

        // The cell's position picks the placeholder. Position 10 with eight drawables gives 10 % 8
        // = 2, which is the third drawable.
        int count = backgroundColors.length;
        int index = position % count;
        Photo photo = getItem(position);
        // A recycled cell already showing this path keeps its image, so scrolling back and forth
        // does not restart loads. A new holder has no path yet, so its first bind loads any
        // non-null path.
        if (!TextUtils.equals(holder.imagePath, photo.getPath())) {
            // Clearing the old bitmap first keeps the previous photo from showing over the
            // placeholder while the new one loads.
            holder.image.setImageResource(0);
            holder.image.setBackgroundResource(backgroundColors[index]);
            holder.imagePath = photo.getPath();
            Glide.with(context).load(holder.imagePath).apply(requestOptions).into(holder.image);
        }

        // Selection can change without the path changing, so the marker and number are set on
        // every bind, with an empty number for unpicked photos.
        holder.pickIcon.setSelected(photo.isSelected());
        // A picked photo shows its pick number, which renumberSelected keeps in orientation.
        holder.selectIndex.setText(photo.isSelected() ? String.valueOf(photo.getOrientation()) : "");
        return convertView;
    }

    class PhotoGridViewHolder {
        private ImageView image;
        private TextView selectIndex;
        private ImageView pickIcon;
        private View photoContainer;
        /**
         * Path last sent to Glide for this cell, which getView compares against to skip reloads.
         */
        private String imagePath;

        public PhotoGridViewHolder(View rootView) {
            image = rootView.findViewById(R.id.image);
            selectIndex = rootView.findViewById(R.id.select_index);
            pickIcon = rootView.findViewById(R.id.iv_pick);
            photoContainer = rootView.findViewById(R.id.fl_photo_container);
        }
    }
}
