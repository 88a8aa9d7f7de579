package com.zenlavex.testing;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.zenlavex.stubserver.StubServer;
import com.zenlavex.stubserver.endpoints.LegacyCourseEndpoints;

import java.io.IOException;
import java.io.UncheckedIOException;

/** The stand-in backend for the older app's tests: started once per test JVM, the host setting pointed at it. */
public final class LegacyServer {
    private static StubServer server;

    private LegacyServer() {
    }

    public static synchronized StubServer get() {
        if (server == null) {
            try {
                server = StubServer.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("startschool.server", server.baseUrl());
            LegacyCourseEndpoints.nimMute = (roomId, mute, admins) -> NIMClient.getService(ChatRoomService.class).muteRoom(roomId, mute, admins);
        }
        return server;
    }
}
