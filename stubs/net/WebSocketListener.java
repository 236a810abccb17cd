// Stand-in for a readable-named copy of OkHttp's WebSocketListener: a real okhttp3.WebSocketListener whose events arrive with wrapped sockets.
package net;

import okio.ByteString;
import ws.RealWebSocket;

public abstract class WebSocketListener extends okhttp3.WebSocketListener {
    public void onOpen(WebSocket webSocket, Response response) {}

    public void onMessage(WebSocket webSocket, String text) {}

    public void onMessage(WebSocket webSocket, ByteString bytes) {}

    public void onClosing(WebSocket webSocket, int code, String reason) {}

    public void onClosed(WebSocket webSocket, int code, String reason) {}

    public void onFailure(RealWebSocket webSocket, Exception t) {}

    @Override
    public final void onOpen(okhttp3.WebSocket webSocket, okhttp3.Response response) {
        onOpen(new RealWebSocket(webSocket), new Response(response));
    }

    @Override
    public final void onMessage(okhttp3.WebSocket webSocket, String text) {
        onMessage(new RealWebSocket(webSocket), text);
    }

    @Override
    public final void onMessage(okhttp3.WebSocket webSocket, ByteString bytes) {
        onMessage(new RealWebSocket(webSocket), bytes);
    }

    @Override
    public final void onClosing(okhttp3.WebSocket webSocket, int code, String reason) {
        onClosing(new RealWebSocket(webSocket), code, reason);
    }

    @Override
    public final void onClosed(okhttp3.WebSocket webSocket, int code, String reason) {
        onClosed(new RealWebSocket(webSocket), code, reason);
    }

    @Override
    public final void onFailure(okhttp3.WebSocket webSocket, Throwable t, okhttp3.Response response) {
        // OkHttp hands on the Throwable and the possibly null Response; this stub drops the
        // Response and wraps any non-Exception Throwable in a new Exception.
        onFailure(new RealWebSocket(webSocket), t instanceof Exception ? (Exception) t : new Exception(t));
    }
}
