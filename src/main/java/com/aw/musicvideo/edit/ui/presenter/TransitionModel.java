package com.aw.musicvideo.edit.ui.presenter;

import com.quatatro.common.photo.Photo;
import com.aw.musicvideo.photovideo.transition.Transition;

import media.slideshow.render.core.animation.BaseAnimation;

import java.util.List;

/**
 * Holds one segment per adjacent photo pair: n photos give n - 1 segments, and fewer than two
 * photos give none.
 */
public interface TransitionModel {

    /**
     * 返回转场动画过程
     * @return segement.
     */
    List<BaseAnimation> getSegments();

    /**
     * 构造转场动画过程
     * @param transition transition.
     * @param photos photo list.
     */
    void buildSegments(Transition transition, List<Photo> photos);

    /**
     * 构造转场动画过程
     * @param photos photo list.
     */
    void buildSegments(List<Photo> photos);
}
