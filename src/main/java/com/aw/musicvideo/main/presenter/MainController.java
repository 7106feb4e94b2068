/*
 * On/off flag the home screen reads for its badge, plus launch counting.
 */
package com.aw.musicvideo.main.presenter;

public interface MainController {

    void turnOff();

    boolean isOn();

    void turnOn();

    void countLaunch();
}
