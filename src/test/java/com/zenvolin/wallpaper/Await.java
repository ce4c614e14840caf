package com.zenvolin.wallpaper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waits up to about 15 s for background work (network, AsyncTask, Rx), running the main looper meanwhile. */
public final class Await {
    /**
     * A condition already true returns at once. Otherwise up to 300 rounds of 50 ms sleep, about
     * 15 s, each also advancing the main looper by 10 ms. The final check fails the test if the
     * condition never held.
     */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(condition.getAsBoolean());
    }
}
