// Stand-in for an obfuscated copy of OkHttp's Response (wraps the real okhttp3.Response; exchange and headers as fields).
package app.http;

import app.http.connection.Exchange;
import java.io.Closeable;
import okhttp3.Response;

public final class Lifecycle implements Closeable {
    public final Response real;
    public final Exchange exchange;
    public final HeaderList headers;

    public Lifecycle(Response real) {
        this.real = real;
        okhttp3.internal.connection.Exchange exchange = real.exchange();
        this.exchange = exchange == null ? null : new Exchange(exchange);
        this.headers = new HeaderList(real.headers());
    }

    public int code() {
        return real.code();
    }

    @Override
    public void close() {
        real.close();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
