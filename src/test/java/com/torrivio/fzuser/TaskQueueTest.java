/*
 * Checks that the shared TaskQueue runs submitted work one task at a time and in submission order.
 * Twenty tasks each record their index, and a shared counter of tasks in progress flags any
 * overlap.
 */
package com.torrivio.fzuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alipay.apmobilesecuritysdk.g.TaskQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class TaskQueueTest {

    @Test
    public void runsTasksOneAtATimeInOrder() throws InterruptedException {
        final List<Integer> order = Collections.synchronizedList(new ArrayList<Integer>());
        final AtomicInteger running = new AtomicInteger();
        // A one-element array lets the lambda set the flag; it is read only after the latch wait.
        final boolean[] overlapped = {false};
        final CountDownLatch done = new CountDownLatch(20);
        for (int i = 0; i < 20; i++) {
            final int n = i;
            TaskQueue.getInstance().execute(() -> {
                // A count above one means another task started before this one finished.
                if (running.incrementAndGet() > 1) {
                    overlapped[0] = true;
                }
                try {
                    // The short sleep widens the window in which a second task could start if the
                    // queue ran tasks in parallel.
                    Thread.sleep(2);
                } catch (InterruptedException ignored) {
                }
                order.add(n);
                running.decrementAndGet();
                done.countDown();
            });
        }
        done.await(10, TimeUnit.SECONDS);
        List<Integer> expected = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            expected.add(i);
        }
        // The list must read 0 through 19 exactly, so a lost, repeated or reordered task fails
        // here.
        assertEquals(expected, order);
        assertFalse(overlapped[0]);
    }
}
