/*
 * Runs submitted tasks in order on one background worker thread, started on demand, through a
 * single instance created at class load.
 */
package com.alipay.apmobilesecuritysdk.g;

import java.util.LinkedList;

public final class TaskQueue {
    private static TaskQueue instance;
    /**
     * Null while no worker runs; changed under this object's lock.
     */
    Thread thread;
    LinkedList<Runnable> tasks;

    public TaskQueue() {
        this.thread = null;
        this.tasks = new LinkedList<>();
    }

    static {
        TaskQueue.instance = new TaskQueue();
    }

    public static TaskQueue getInstance() {
        return TaskQueue.instance;
    }

    public final synchronized void execute(Runnable task) {
        this.tasks.add(task);
        // Start a worker thread only if none is currently draining the queue
        if(this.thread == null) {
            this.thread = new Thread(new TaskRunner(this));
            this.thread.start();
        }
    }
}
