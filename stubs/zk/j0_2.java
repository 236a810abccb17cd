// Stand-in for an obfuscated copy of OkHttp's Response: wraps a real okhttp3.Response (k request, n code, p headers, q body, t prior).
package zk;

import java.io.Closeable;

import okhttp3.Response;

public class j0_2 implements Closeable {
    public final Response real;
    public final b2.l k;
    public final int n;
    public final v_2 p;
    public final l0_2 q;
    public final j0_2 t;

    public j0_2(Response real) {
        this.real = real;
        this.k = new b2.l(real.request());
        this.n = real.code();
        this.p = new v_2(real.headers());
        this.q = real.body() == null ? null : new l0_2(real.body());
        this.t = real.priorResponse() == null ? null : new j0_2(real.priorResponse());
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
