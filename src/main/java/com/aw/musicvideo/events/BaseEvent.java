/*
 * Base bus message that posts itself to the app's shared Bus.
 */
package com.aw.musicvideo.events;

public class BaseEvent implements BusMessage {

    public void postToBus() {
        Bus.getDefaultInstance().post(this);
    }

}
