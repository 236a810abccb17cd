// Stand-in for an obfuscated copy of OkHttp's WebSocketExtensions (wraps the real one).
package app.http.websocket;

import okhttp3.internal.ws.WebSocketExtensions;

public final class SocketExtensions {
    public final WebSocketExtensions real;

    public SocketExtensions(boolean perMessageDeflate, Integer clientMaxWindowBits, boolean clientNoContextTakeover, Integer serverMaxWindowBits, boolean serverNoContextTakeover, boolean unknownValues) {
        this.real = new WebSocketExtensions(perMessageDeflate, clientMaxWindowBits, clientNoContextTakeover, serverMaxWindowBits, serverNoContextTakeover, unknownValues);
    }
}
