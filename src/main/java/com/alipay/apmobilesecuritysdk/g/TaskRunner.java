package com.alipay.apmobilesecuritysdk.g;

final class TaskRunner implements Runnable {
    final TaskQueue owner;

    TaskRunner(TaskQueue taskQueue) {
        this.owner = taskQueue;
    }

    @Override
    public final void run() {
        try {
            android.os.Process.setThreadPriority(0);
            // Drains until the list is empty, including tasks added while earlier ones run. The
            // list is read and the thread field cleared under the queue's lock, as execute holds
            // it, so a task added at the end is either taken here or starts a new worker.
            while(true) {
                Runnable task;
                synchronized(this.owner) {
                    if(this.owner.tasks.isEmpty()) {
                        this.owner.thread = null;
                        return;
                    }
                    task = this.owner.tasks.remove(0);
                }
                // A null entry is skipped rather than ending the loop.
                if(task != null) {
                    try {
                        task.run();
                    }
                    catch(Exception unused_ex) {
                    }
                }
            }
        }
        catch(Exception unused_ex) {
        }
        finally {
            // Cleared on every exit path so that execute will start another worker, unless a
            // later execute has already started one.
            synchronized(this.owner) {
                if(this.owner.thread == Thread.currentThread()) {
                    this.owner.thread = null;
                }
            }
        }
    }
}
