package com.welrania.app.feature.learning;

/**
 * The failure step of the page-to-PDF flow that bridgeShowWebView waits on.
 */
public final class BridgeContinuation {
    private BridgeContinuation() {}

    /** Fails the waiting continuation with the error, unless it already finished. */
    public static void resumeFailed(jo.k continuation, Exception error) {
        if (continuation.a()) {
            continuation.h(new tk.j_2(error));
        }
    }
}
