// Stand-in for a readable-named copy of OkHttp's WebSocket interface (send text or bytes, close, cancel).
package net;

import okio.ByteString;

public interface WebSocket {
    boolean send(String text);

    boolean send(ByteString bytes);

    boolean close(int code, String reason);

    void cancel();
}
