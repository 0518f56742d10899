package com.jalvotec.systemtrailcamera.stubserver;

/**
 * A group of endpoints of the cloud-server stand-in. Each part of the app writes one class in the
 * package ...stubserver.endpoints that implements this (public, no-argument constructor); the
 * stand-in finds it there and calls register once. Paths are written as the app writes them,
 * relative ("UserConsumer/user/newLogin", "/UserConsumer/user/getUserDetailInfo"): a leading
 * "/" does not count. A path ending in "/*" answers every path under it.
 */
public interface Endpoints {

    void register(Routes routes);

    interface Routes {
        void add(String path, Handler handler);
    }

    /**
     * Answers one call. Return a JsonElement or any object Gson writes (usually
     * {@link StubState#ok} or {@link StubState#error}), a String of JSON, or a
     * {@link StubState.Raw} for bytes. The state is locked while it runs.
     */
    interface Handler {
        Object handle(StubRequest request) throws Exception;
    }
}
