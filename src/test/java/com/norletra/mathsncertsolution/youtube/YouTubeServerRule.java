package com.norletra.mathsncertsolution.youtube;

import static org.junit.Assert.fail;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import server.YouTubeDataServer;

/** The replacement YouTube Data API server, one for the test run, and a wait for the screens. */
final class YouTubeServerRule {
    private static YouTubeDataServer server;

    private YouTubeServerRule() {
    }

    /** Starts the server once and points the app's client at it. */
    static String rootUrl() throws IOException {
        if (server == null) {
            server = new YouTubeDataServer(0);
        }
        System.setProperty("youtube.rootUrl", server.rootUrl());
        return server.rootUrl();
    }

    /** Runs the main looper until done holds, while background work goes on. */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
