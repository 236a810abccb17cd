// Stand-in for a readable-named copy of OkHttp's RealWebSocket: wraps a real okhttp3.WebSocket.
package ws;

import okio.ByteString;

public class RealWebSocket implements net.WebSocket {
    public final okhttp3.WebSocket real;

    public RealWebSocket(okhttp3.WebSocket real) {
        this.real = real;
    }

    @Override
    public boolean send(String text) {
        return real.send(text);
    }

    @Override
    public boolean send(ByteString bytes) {
        return real.send(bytes);
    }

    @Override
    public boolean close(int code, String reason) {
        return real.close(code, reason);
    }

    @Override
    public void cancel() {
        real.cancel();
    }
}
