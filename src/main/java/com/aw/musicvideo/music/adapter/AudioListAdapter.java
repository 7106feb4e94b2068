/*
 * Fills a list of songs from an AudioLoader. Each row gets a cover, title and author, plus status
 * icons when a callback is set. For each audio, the callback answers whether it is downloading or
 * playing, and it receives the row's holder last so it can add its own bindings. The adapter keeps
 * no play or download state of its own, and rows reuse their view holder through the view tag.
 */
package com.aw.musicvideo.music.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aw.musicvideo.api.beans.Audio;
import com.aw.musicvideo.music.loader.AudioLoader;
import com.blueart.baofu.videomaker.R;
import com.bumptech.glide.Glide;
import com.pnikosis.materialishprogress.ProgressWheel;

public class AudioListAdapter extends BaseAdapter {

    /**
     * Null until setDataSource runs; until then getCount is zero and the list shows no rows.
     */
    private AudioLoader dataSource;

    private Context context;

    private LayoutInflater inflater;

    private AudioItemCallback callback;

    public AudioListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Call this before the list needs rows. Passing null throws at the register call.
     */
    public void setDataSource(AudioLoader dataSource) {
        this.dataSource = dataSource;
        this.dataSource.registerAdapter(this);
    }

    @Override
    public int getCount() {
        return dataSource == null ? 0 : dataSource.size();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        AudioViewHolder audioViewHolder;
        // Newly inflated rows get a holder stored in their tag, and recycled rows read it back, so
        // the tag must always hold an AudioViewHolder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.music_list_item, parent, false);
            audioViewHolder = new AudioViewHolder(convertView);
            convertView.setTag(audioViewHolder);
        } else {
            audioViewHolder = (AudioViewHolder) convertView.getTag();
        }

        final Audio audio = getItem(i);
        // The default cover shows while the image loads and also when the load fails.
        Glide.with(context).load(audio.getCover()).placeholder(R.mipmap.music_default_cover).error(R.mipmap.music_default_cover).into(audioViewHolder.cover);
        audioViewHolder.title.setText(audio.getTitle());
        audioViewHolder.author.setText(audio.getAuthor().getDisplayName());

        // Status views are set only when a callback exists; without one they keep their inflated
        // state or whatever the last bind left.
        if (callback != null) {
            // The playing icon's drawable must be an AnimationDrawable or this cast fails. It is
            // stopped first because a recycled row may still be animating.
            AnimationDrawable animationDrawable = (AnimationDrawable) audioViewHolder.playingIcon.getDrawable();
            animationDrawable.stop();
            // Downloading takes priority over playing: an audio that is both downloading and
            // playing shows only the progress wheel.
            if (callback.isDownloading(audio)) {
                audioViewHolder.downloadProgress.setVisibility(View.VISIBLE);
                audioViewHolder.playButton.setVisibility(View.INVISIBLE);
                audioViewHolder.playingIcon.setVisibility(View.INVISIBLE);
            } else {
                audioViewHolder.downloadProgress.setVisibility(View.INVISIBLE);
                if (callback.isPlaying(audio)) {
                    audioViewHolder.playButton.setVisibility(View.INVISIBLE);
                    audioViewHolder.playingIcon.setVisibility(View.VISIBLE);
                    animationDrawable.start();
                } else {
                    audioViewHolder.playButton.setVisibility(View.VISIBLE);
                    audioViewHolder.playingIcon.setVisibility(View.INVISIBLE);
                }
            }
            // Runs after the default state is set, so the callback can override any view in the
            // row.
            callback.onBindItem(audioViewHolder, i);
        }

        return convertView;
    }

    @Override
    public Audio getItem(int i) {
        // Positions past the end return null instead of throwing, but a negative index still goes
        // to the loader.
        if (dataSource != null && dataSource.size() > i) {
            return dataSource.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so ids change whenever the data changes.
        return i;
    }

    public void setCallback(AudioItemCallback callback) {
        this.callback = callback;
    }

    /**
     * Holds one row's views, looked up once per inflated row. The fields are public so the
     * callback can change them in onBindItem.
     */
    public class AudioViewHolder {
        public ImageView cover;
        public TextView title;
        public TextView author;
        public View operate;
        public ImageView playButton;
        public ProgressWheel downloadProgress;
        public ImageView playingIcon;

        public AudioViewHolder(View contentView) {
            cover = contentView.findViewById(R.id.cover);
            title = contentView.findViewById(R.id.title);
            author = contentView.findViewById(R.id.author);
            operate = contentView.findViewById(R.id.operate);
            playButton = contentView.findViewById(R.id.play);
            downloadProgress = contentView.findViewById(R.id.download_progress);
            playingIcon = contentView.findViewById(R.id.playing);
        }
    }

    /**
     * Asked about each row's audio on every bind, and then handed the row's views last.
     */
    public interface AudioItemCallback {
        void onBindItem(AudioViewHolder audioViewHolder, int position);

        boolean isPlaying(Audio audio);

        boolean isDownloading(Audio audio);
    }
}
