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
            // Drains until the list is empty, including tasks added while earlier ones run.
            while(!this.owner.tasks.isEmpty()) {
                Runnable task = this.owner.tasks.get(0);
                this.owner.tasks.remove(0);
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
            // Cleared on every exit path so that execute will start another worker.
            this.owner.thread = null;
        }
    }
}
