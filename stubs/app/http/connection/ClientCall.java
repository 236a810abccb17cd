// Stand-in for an obfuscated copy of OkHttp's Call (wraps the real okhttp3.Call).
package app.http.connection;

public final class ClientCall {
    public final okhttp3.Call real;

    public ClientCall(okhttp3.Call real) {
        this.real = real;
    }

    public void cancel() {
        real.cancel();
    }
}
