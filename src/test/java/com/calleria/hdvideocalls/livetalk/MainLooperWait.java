package com.calleria.hdvideocalls.livetalk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until work finishing on other threads (HTTP, sockets, timers) is done. */
public final class MainLooperWait {
    private MainLooperWait() {
    }

    public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // This polls every 20 ms for up to 10 s. Each poll idles the main looper so callbacks
        // posted from other threads run before the check.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
        }
        fail("timed out waiting for " + what);
    }
}
