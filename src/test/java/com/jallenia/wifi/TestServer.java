package com.jallenia.wifi;

import java.io.IOException;

import stubserver.StubServer;

/** One stub server for the whole test run, so every test's app talks to the same base URL. */
public final class TestServer {
    private static StubServer server;
    private static int port;

    private TestServer() {
    }

    public static synchronized StubServer get() {
        try {
            if (server == null) {
                server = new StubServer().start(port);
                port = Integer.parseInt(server.url().replaceAll(".*:(\\d+)/$", "$1"));
            }
            // Another test's server may have cleared the setting when it stopped.
            System.setProperty(StubServer.URL_PROPERTY, server.url());
            return server;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** How many requests for this path the server has had. */
    public static long calls(String path) {
        return get().received.stream().filter(r -> r.path.equals(path)).count();
    }

    /** Takes the server down; the app's URL setting still names its port. */
    public static synchronized void down() {
        String url = get().url();
        server.stop();
        server = null;
        System.setProperty(StubServer.URL_PROPERTY, url);
    }
}
