package com.zenlavex.testing;

import com.zenlavex.stubserver.StubServer;

import java.io.IOException;
import java.io.UncheckedIOException;

/** The stand-in backend for tests: started once per test JVM, and the app's host setting pointed at it. */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer get() {
        if (server == null) {
            try {
                server = StubServer.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty("startschool.server", server.baseUrl());
        return server;
    }
}
