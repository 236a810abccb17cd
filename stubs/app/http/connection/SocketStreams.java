// Stand-in for an obfuscated copy of OkHttp's RealWebSocket.Streams (wraps the real one).
package app.http.connection;

import okhttp3.internal.ws.RealWebSocket;

public final class SocketStreams {
    public final RealWebSocket.Streams real;

    public SocketStreams(RealWebSocket.Streams real) {
        this.real = real;
    }
}
