package com.aw.musicvideo.task;

/**
 * Runs one step of a chain on the main thread.
 */
class StepRunnable implements Runnable {

    final TaskBuilder builder;

    final int index;

    final Object value;

    StepRunnable(TaskBuilder builder, int index, Object value) {
        this.builder = builder;
        this.index = index;
        this.value = value;
    }

    @Override
    public void run() {
        builder.runStep(index, value);
    }
}
