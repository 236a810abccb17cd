// Stand-in for an obfuscated copy of OkHttp's Exchange (wraps the real okhttp3.internal.connection.Exchange).
package app.http.connection;

import java.io.IOException;
import java.net.SocketException;

public final class Exchange {
    public final okhttp3.internal.connection.Exchange real;

    public Exchange(okhttp3.internal.connection.Exchange real) {
        this.real = real;
    }

    /** newWebSocketStreams: the connection's streams, handed over to a web socket. */
    public SocketStreams newStreams() throws SocketException {
        return new SocketStreams(real.newWebSocketStreams());
    }

    /** bodyComplete: ends the exchange's request and/or response body, returning the error passed in. */
    public IOException complete(long bytesRead, boolean isRequestDone, boolean isResponseDone, IOException e) {
        return real.bodyComplete(bytesRead, isRequestDone, isResponseDone, e);
    }
}
