// Stand-in for an obfuscated copy of OkHttp's Response (the ap Lifecycle name): wraps a real okhttp3.Response (body, code, headers, close).
package ap;

public class Lifecycle {
    public final okhttp3.Response real;
    public final BodySource body;
    public final int code;
    public final okhttp3.Headers headers;

    public Lifecycle(okhttp3.Response real) {
        this.real = real;
        this.body = real.body() != null ? new BodySource(real.body()) : null;
        this.code = real.code();
        this.headers = real.headers();
    }

    public void close() {
        real.close();
    }
}
