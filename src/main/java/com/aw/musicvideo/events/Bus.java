/*
 * Single shared EventBus subclass that is also written into EventBus's own static default field by
 * reflection, so code asking EventBus for its default gets this instance. getDefaultInstance
 * creates it lazily, and the register helpers always go through it.
 */
package com.aw.musicvideo.events;

import de.greenrobot.event.EventBus;

import lib.reflect.field.access.FieldSetter;

public class Bus extends EventBus {
    private static Bus defaultInstance;

    private static void configureDefaultInstance(Bus bus) {
        FieldSetter.field("defaultInstance")
                .inClass(EventBus.class)
                .ofType(EventBus.class)
                .set(bus);
    }

    /**
     * Synchronized so that concurrent first calls create and install only one instance.
     */
    public synchronized static Bus createDefaultInstance() {
        if (defaultInstance == null) {
            defaultInstance = new Bus();
            configureDefaultInstance(defaultInstance);
        }
        return defaultInstance;
    }

    public static Bus getDefaultInstance() {
        if (defaultInstance == null) {
            createDefaultInstance();
        }
        return defaultInstance;
    }

    public static void registerSubscriber(Object subscriber) {
        getDefaultInstance().register(subscriber);
    }

    public static void unregisterSubscriber(Object subscriber) {
        getDefaultInstance().unregister(subscriber);
    }
}
