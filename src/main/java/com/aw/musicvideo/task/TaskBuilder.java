package com.aw.musicvideo.task;

import com.aw.musicvideo.util.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * A chain of steps that starts by itself: the first step runs with the initial value on a later
 * pass of the main thread, after the chain has been built. Once cancelled, no further step runs.
 */
public class TaskBuilder {

    private final List<SimpleCallback> steps = new ArrayList<>();

    private volatile boolean cancelled;

    public static TaskBuilder create(Object initialValue) {
        TaskBuilder builder = new TaskBuilder();
        builder.post(0, initialValue);
        return builder;
    }

    public TaskBuilder then(SimpleCallback callback) {
        callback.builder = this;
        steps.add(callback);
        return this;
    }

    public void cancel() {
        cancelled = true;
    }

    void complete(SimpleCallback callback, Object result) {
        post(steps.indexOf(callback) + 1, result);
    }

    private void post(int index, Object value) {
        BackgroundExecutor.getHandler().post(new StepRunnable(this, index, value));
    }

    /**
     * Runs on the main thread.
     */
    @SuppressWarnings("unchecked")
    void runStep(int index, Object value) {
        if (!cancelled && index < steps.size()) {
            steps.get(index).onSuccess(value);
        }
    }
}
