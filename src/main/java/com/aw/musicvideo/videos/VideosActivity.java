/*
 * onStart clears the rows, queries the records on the background pool, turns them into MyVideo
 * objects and posts the result back to the main thread. showVideos keeps that list for taps and
 * builds display items from it in the same order, so a row position indexes both lists. When the
 * query fails, the failure is reported and any rows converted before it are still shown; with
 * none, the list shows its empty view.
 */
package com.aw.musicvideo.videos;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.aw.musicvideo.api.beans.MyVideo;
import com.aw.musicvideo.database.DatabaseHelper;
import com.aw.musicvideo.preview.DoneActivity;
import com.aw.musicvideo.util.BackgroundExecutor;
import com.blueart.baofu.videomaker.R;
import com.bumptech.glide.Glide;
import com.prirovik.videos.callback.VideoListCallback;
import com.prirovik.videos.model.Video;
import com.prirovik.videos.widgets.VideosBackTextTitleBar;
import com.prirovik.zenutilis.exception.ExceptionReporter;
import com.quatatro.common.BaseAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * "My videos": the saved videos, newest first. A tap opens one on the Done screen. The list is
 * read again each time the screen comes back, so a video deleted there is gone.
 */
public class VideosActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * After showVideos this list has the same size and order as the adapter's items.
     */
    private final List<MyVideo> videos = new ArrayList<>();
    private VideoAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, VideosActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);
        VideosBackTextTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setText(getString(R.string.home_my_videos));
        titleBar.setBackClickListener(new VideosBackTextTitleBar.BackClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView list = findViewById(R.id.list);
        list.setEmptyView(findViewById(R.id.empty));
        adapter = new VideoAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadVideos();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes videos directly, since its order matches the adapter rows.
        DoneActivity.start(this, videos.get(position), "FROM_VIDEOS");
    }

    private void loadVideos() {
        // Only the adapter rows are cleared here; videos keeps the old entries until the reload is
        // posted back.
        adapter.clear();
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final List<MyVideo> loaded = new ArrayList<>();
                try {
                    // Passing false sorts descending, so the newest createTime comes first.
                    for (MyVideo.VideoRecord record : DatabaseHelper.getInstance().getVideoRecordDao()
                            .queryBuilder().orderBy("createTime", false).query()) {
                        loaded.add(record.toMyVideo());
                    }
                } catch (Exception e) {
                    ExceptionReporter.report(e);
                }
                // Posted to the main thread because the list and the adapter may only be touched
                // there.
                BackgroundExecutor.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        showVideos(loaded);
                    }
                });
            }
        });
    }

    private void showVideos(List<MyVideo> loaded) {
        videos.clear();
        videos.addAll(loaded);
        List<Video> items = new ArrayList<>();
        for (MyVideo video : loaded) {
            // Falls back to the file name when there is no song or its title is null or empty; a
            // path ending in /rec_1.mp4 shows as rec_1.mp4.
            String title = video.getAudio() == null ? null : video.getAudio().getTitle();
            if (TextUtils.isEmpty(title)) {
                title = new File(video.getVideoFilePath()).getName();
            }
            items.add(new Video(video.getVideoFilePath(), title, video.getDuration()));
        }
        adapter.setItems(items);
    }

    /**
     * A static class, so it holds no reference to the activity; clear and setItems both notify,
     * and the ListView then redraws or switches to the empty view.
     */
    private static class VideoAdapter extends BaseAdapter implements VideoListCallback {
        private final List<Video> items = new ArrayList<>();

        @Override
        public void clear() {
            items.clear();
            notifyDataSetChanged();
        }

        @Override
        public void setItems(List<Video> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Video getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are plain positions; the adapter has no stable ids.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A recycled row is reused as it is; only a missing one is inflated.
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.videos_list_item, parent, false);
            }
            Video video = getItem(position);
            ((TextView) view.findViewById(R.id.title)).setText(video.getTitle());
            // Milliseconds are cut to whole seconds: 125400 gives 125, shown as 02:05. Minutes are
            // not capped, so an hour shows as 60:00.
            int seconds = video.getDuration() / 1000;
            ((TextView) view.findViewById(R.id.time)).setText(
                    String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            // Glide decodes a frame of the local video file for the thumbnail and follows the
            // ImageView when the row is reused.
            Glide.with(parent.getContext()).load(new File(video.getPath())).into((ImageView) view.findViewById(R.id.thumb));
            return view;
        }
    }
}
