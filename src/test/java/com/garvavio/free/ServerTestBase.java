package com.garvavio.free;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's tests against the stand-in API server, which app.api.server points at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer();
        server.start(0);
        // Set only after start, so the app reads the address of a running server.
        System.setProperty("app.api.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.setProperty("app.api.server", "http://127.0.0.1:9");
    }

    /** Lets real time pass for the network and ping threads while the main looper runs. */
    protected static boolean waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        // Each round runs 50 ms of main-looper time, checks, then sleeps 50 ms of real time; a
        // 5000 ms timeout gives up to 100 rounds before the last check.
        for (long waited = 0; waited < timeoutMs; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }
}
