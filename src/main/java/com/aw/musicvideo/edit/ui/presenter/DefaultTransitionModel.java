/*
 * Builds the chain of transition animations between consecutive slideshow photos, one segment per
 * adjacent pair, and keeps the chosen Transition objects alongside the built animations. Bitmap
 * loaders come from a PhotoLoaderCache sized from the photo count at construction. The constructor
 * and buildSegments(List) pick a random transition for each pair. buildSegments(Transition, List)
 * uses one transition for every pair. Both rebuild methods clear the previous lists first.
 */
package com.aw.musicvideo.edit.ui.presenter;

import com.quatatro.common.photo.Photo;
import com.aw.musicvideo.photovideo.transition.Transition;
import com.aw.musicvideo.photovideo.transition.TransitionFactory;

import media.slideshow.render.core.BitmapSource;
import app.cache.image.photo.PhotoLoaderCache;
import media.slideshow.render.core.animation.BaseAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * 转场动画
 */
public class DefaultTransitionModel implements TransitionModel {

    private List<BaseAnimation> segments;

    private PhotoLoaderCache loaderCache;
    private List<Transition> transitions;
    private int maxCount = 8;                    // Max transition count.

    public DefaultTransitionModel(List<Photo> photos) {
        // maxCount becomes the photo count capped at 8, then raised to at least 1: 3 photos give
        // 3, 12 give 8 and no photos give 1.
        if (photos != null && photos.size() < maxCount) {
            maxCount = photos.size();
        }

        if (maxCount == 0) {
            maxCount = 1;
        }

        // Cache capacity scales with maxCount; for example, 3 photos give 3 * 1920 * 1080 =
        // 6,220,800.
        loaderCache = new PhotoLoaderCache(maxCount * 1920 * 1080);

        transitions = new ArrayList<Transition>();
        segments = new ArrayList<BaseAnimation>();
        List<String> paths = new ArrayList<String>();
        for (Photo photo : photos) {
            paths.add(photo.getPath());
        }

        int count = photos.size();

        // Build segments by random transition.
        for (int i = 0; i < count; i++) {
            // Pairing photo i with photo i + 1 gives count - 1 segments, so 4 photos make 3
            // segments and a single photo makes none.
            if (i == count - 1) {
                break;      // last one, no next need to break.
            }

            Photo p1 = photos.get(i);
            Photo p2 = photos.get(i + 1);
            BitmapSource bs1 = loaderCache.loaderFor(p1);
            BitmapSource bs2 = loaderCache.loaderFor(p2);

            Transition transition = TransitionFactory.createRandomTransition();
            transitions.add(transition);
            segments.add(transition.buildTransition(bs1, bs2));
        }
    }

    @Override
    public List<BaseAnimation> getSegments() {
        return segments;
    }

    @Override
    public void buildSegments(Transition transition, List<Photo> photos) {
        int count = photos.size();

        // Clearing both lists keeps transitions and segments index-aligned, with entry i
        // describing the change from photo i to photo i + 1.
        transitions.clear();
        segments.clear();

        // Build segments by the given transition.
        for (int i = 0; i < count; i++) {
            if (i == count - 1) {
                break;      // last one, no next need to break.
            }

            Photo p1 = photos.get(i);
            Photo p2 = photos.get(i + 1);
            BitmapSource bs1 = loaderCache.loaderFor(p1);
            BitmapSource bs2 = loaderCache.loaderFor(p2);

            // The same Transition instance is added for every pair, while each pair still gets its
            // own built animation.
            transitions.add(transition);
            segments.add(transition.buildTransition(bs1, bs2));
        }
    }

    @Override
    public void buildSegments(List<Photo> photos) {
        int count = photos.size();

        transitions.clear();
        segments.clear();

        // Build segments by random transition.
        for (int i = 0; i < count; i++) {
            if (i == count - 1) {
                break;      // last one, no next need to break.
            }

            Photo p1 = photos.get(i);
            Photo p2 = photos.get(i + 1);
            BitmapSource bs1 = loaderCache.loaderFor(p1);
            BitmapSource bs2 = loaderCache.loaderFor(p2);

            Transition transition = TransitionFactory.createRandomTransition();
            transitions.add(transition);
            segments.add(transition.buildTransition(bs1, bs2));
        }
    }
}
