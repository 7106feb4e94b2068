/*
 * Event type with no data of its own; listeners tell it apart by its class alone.
 */
package com.aw.musicvideo.music.event;

import com.aw.musicvideo.events.DefaultEvent;

public class MusicEvent extends DefaultEvent {}
