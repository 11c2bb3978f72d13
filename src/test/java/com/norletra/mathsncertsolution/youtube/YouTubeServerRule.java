package com.norletra.mathsncertsolution.youtube;

import static org.junit.Assert.fail;

import org.robolectric.shadows.ShadowLooper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import server.YouTubeDataServer;

/** The replacement YouTube Data API server, one for the test run, and a wait for the screens. */
final class YouTubeServerRule {
    private static YouTubeDataServer server;
    private static HttpServer failing;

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

    /**
     * A root URL whose server answers every request with an error. It keeps its port for the test
     * run, so no other server can take that port and answer in its place.
     */
    static String failingRootUrl() throws IOException {
        if (failing == null) {
            failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            failing.createContext("/", exchange -> {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
            });
            failing.start();
        }
        return "http://127.0.0.1:" + failing.getAddress().getPort() + "/";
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
