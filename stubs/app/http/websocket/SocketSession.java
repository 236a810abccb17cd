// Stand-in for an obfuscated copy of OkHttp's RealWebSocket (wraps the real one; its private extensions and queue are reached by reflection).
package app.http.websocket;

import app.http.Lifecycle;
import app.http.connection.Exchange;
import app.http.connection.SocketStreams;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import okhttp3.internal.ws.RealWebSocket;

public final class SocketSession {
    /** The session's WebSocketListener, called with the stand-in names. */
    public final class Listener {
        public void onOpen(SocketSession session, Lifecycle response) {
            session.real.getListener$okhttp().onOpen(session.real, response.real);
        }
    }

    public final RealWebSocket real;
    public final Listener listener = new Listener();
    public final ArrayDeque messageQueue;
    /** The negotiated extensions; handed to the real socket when its streams are set up. */
    public SocketExtensions extensions;

    public SocketSession(RealWebSocket real) {
        this.real = real;
        this.messageQueue = (ArrayDeque) read(real, "messageAndCloseQueue");
    }

    public void checkResponse(Lifecycle response, Exchange exchange) throws IOException {
        real.checkUpgradeSuccess$okhttp(response.real, exchange == null ? null : exchange.real);
    }

    public void fail(Exception e, Lifecycle response) {
        real.failWebSocket(e, response == null ? null : response.real);
    }

    public boolean close(int code, String reason) {
        return real.close(code, reason);
    }

    public void initStreams(String name, SocketStreams streams) throws IOException {
        if (extensions != null) {
            write(real, "extensions", extensions.real);
        }
        real.initReaderAndWriter(name, streams.real);
    }

    public void readLoop() throws IOException {
        real.loopReader();
    }

    /**
     * A field that the linked OkHttp lacks or has renamed fails here as IllegalStateException, so
     * the constructor throws before any other call is made.
     */
    private static Object read(Object target, String name) {
        try {
            Field field = RealWebSocket.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Object target, String name, Object value) {
        try {
            Field field = RealWebSocket.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
