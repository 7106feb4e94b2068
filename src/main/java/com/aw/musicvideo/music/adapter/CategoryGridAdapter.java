/*
 * Fills a three-column grid of audio categories from an AudioCategoryLoader, showing each
 * category's preview image and display name. The row height is worked out once in the constructor
 * from the screen width and two dimension resources, so a cover and its title fit in a third of
 * the width. That height is applied to each newly inflated row.
 */
package com.aw.musicvideo.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aw.musicvideo.api.beans.AudioCategory;
import com.aw.musicvideo.music.loader.AudioCategoryLoader;
import com.blueart.baofu.videomaker.R;
import com.bumptech.glide.Glide;
import com.prirovik.zenutilis.ScreenUtils;

public class CategoryGridAdapter extends BaseAdapter {

    private AudioCategoryLoader dataSource;

    private LayoutInflater inflater;
    private Context context;

    /**
     * A pixel height computed once, from the screen width at construction time.
     */
    private int itemHeight;

    public CategoryGridAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;

        int screenWidth = ScreenUtils.getScreenWidth(context);
        int margin = context.getResources().getDimensionPixelSize(R.dimen.music_grid_item_margin);
        int titleSize = context.getResources().getDimensionPixelSize(R.dimen.music_grid_item_title_size);
        // Three columns: square cover width plus margin and title height
        itemHeight = (screenWidth - margin * 4) / 3 + margin + titleSize;
    }

    /**
     * The grid stays empty until this runs. The loader is given this adapter.
     */
    public void setDataSource(AudioCategoryLoader dataSource) {
        this.dataSource = dataSource;
        this.dataSource.registerAdapter(this);
    }


    @Override
    public int getCount() {
        return dataSource == null ? 0 : dataSource.size();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        CategoryViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.music_category_grid_item, parent, false);
            // Height is set only when a row is inflated; recycled rows keep it. The cast works
            // because inflating with the grid as parent and false supplies
            // AbsListView.LayoutParams.
            AbsListView.LayoutParams params = (AbsListView.LayoutParams) convertView.getLayoutParams();
            params.height = itemHeight;
            convertView.setLayoutParams(params);
            holder = new CategoryViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CategoryViewHolder) convertView.getTag();
        }
        AudioCategory audioCategory = getItem(i);
        // The default cover shows while the preview loads and also when the load fails.
        Glide.with(this.context).load(audioCategory.getPreview()).placeholder(R.mipmap.music_default_cover).error(R.mipmap.music_default_cover).into(holder.cover);
        holder.title.setText(audioCategory.getDisplayName());

        return convertView;
    }

    @Override
    public AudioCategory getItem(int i) {
        // Positions past the end return null instead of throwing.
        if (dataSource != null && dataSource.size() > i) {
            return dataSource.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Kept in the view tag so reused views skip the lookups. The item layout must use these
     * R ids.
     */
    class CategoryViewHolder {
        public ImageView cover;
        public TextView title;

        public CategoryViewHolder(View contentView) {
            cover = contentView.findViewById(R.id.icon);
            title = contentView.findViewById(R.id.title);
        }
    }
}
