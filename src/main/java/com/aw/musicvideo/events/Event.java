package com.aw.musicvideo.events;

/**
 * 基础事件（EventBus）
 */
public interface Event extends BusMessage {

}
