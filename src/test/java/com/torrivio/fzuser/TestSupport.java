/*
 * Gives tests the shared stub server and a way to drive Robolectric's main looper until a
 * condition holds.
 */
package com.torrivio.fzuser;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import backend.StubServer;

/** Starts the backend stand-in and runs the paused main looper until a request has settled. */
public final class TestSupport {

    private TestSupport() {
    }

    public static StubServer server() {
        try {
            // The checked IOException is rethrown unchecked, so callers need no throws clause.
            return StubServer.shared();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void until(BooleanSupplier done) {
        // The wait gives up with an AssertionError after ten seconds of wall-clock time.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One last idle runs whatever was posted in the same pass that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
