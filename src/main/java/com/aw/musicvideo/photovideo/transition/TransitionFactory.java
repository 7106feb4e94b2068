/*
 * Maps the integers 0 to 6 to the seven transition classes and throws UnknownTransitionException
 * for anything else. The helpers build the full list, choose a random type, and log an analytics
 * event for the chosen type.
 */
package com.aw.musicvideo.photovideo.transition;

import com.quatatro.common.Analytics;
import com.aw.musicvideo.edit.ui.exception.UnknownTransitionException;

import java.util.ArrayList;
import java.util.List;

public class TransitionFactory {
    public TransitionFactory() {
    }

    public static Transition createTransition(int transitionType) {
        switch(transitionType) {
            case 0:
                return new DefaultTransition();
            case 1:
                return new CircleInTransition();
            case 2:
                return new DynamicTransition();
            case 3:
                return new FenceTransition();
            case 4:
                return new SlideTransition();
            case 5:
                return new XFadeTransition();
            case 6:
                return new ShuffleTransition();
            default:
                // Callers such as PhotoVideoComposer.setTransition get this exception before any
                // state of their own is replaced.
                throw new UnknownTransitionException();
        }
    }

    public static List<Transition> getAllTransitions() {
        // Types are added in order, so each list index equals its transition type.
        List<Transition> list = new ArrayList<>();
        list.add(createTransition(0));
        list.add(createTransition(1));
        list.add(createTransition(2));
        list.add(createTransition(3));
        list.add(createTransition(4));
        list.add(createTransition(5));
        list.add(createTransition(6));
        return list;
    }

    public static Transition createRandomTransition() {
        // Math.random() × 6 cast to int is 0 to 5, so type 6 (ShuffleTransition) is never picked
        // here.
        return createTransition((int)(Math.random() * 6.0D));
    }

    public static void trackTransition(int transitionType) {
        String result = "";
        switch(transitionType) {
            case 0:
                // Type 0 (DefaultTransition) is logged as push.
                result = "push";
                break;
            case 1:
                result = "circlein";
                break;
            case 2:
                result = "dynamic";
                break;
            case 3:
                result = "fence";
                break;
            case 4:
                result = "slide";
                break;
            case 5:
                result = "xfade";
                break;
            case 6:
                result = "shuffle";
        }

        Analytics.logEvent("home_photovideo_transition_" + result);
    }
}
