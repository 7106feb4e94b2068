/*
 * Concrete event type that is both a postable BaseEvent and an Event.
 */
package com.aw.musicvideo.events;

public class DefaultEvent extends BaseEvent implements Event {}
