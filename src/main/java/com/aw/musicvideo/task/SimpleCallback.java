package com.aw.musicvideo.task;

/**
 * One step of a TaskBuilder chain. onSuccess gets the previous step's value on the main thread;
 * the step ends when complete is called, from any thread, and its value goes on to the next step.
 */
public abstract class SimpleCallback<T> {

    TaskBuilder builder;

    public abstract void onSuccess(T result);

    public void complete(Object result) {
        builder.complete(this, result);
    }
}
