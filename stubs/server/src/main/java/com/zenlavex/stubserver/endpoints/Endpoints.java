/*
 * Part of the stand-in for the app's backend (see StubServer).
 */
package com.zenlavex.stubserver.endpoints;

import com.zenlavex.stubserver.StubServer;

/**
 * One area's endpoints. Every public class of this package that implements it is found and
 * registered when the server starts, so an area is added by adding its class (and its section
 * of data.json) alone.
 */
public interface Endpoints {
    void register(StubServer server);
}
