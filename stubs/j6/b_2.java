// Stand-in for an obfuscated copy of OkHttp's Request.Builder: wraps a real okhttp3.Request.Builder (x url, o header, q method, n headers, l url set directly, g build).
package j6;

import okhttp3.Headers;
import okhttp3.Request;

public class b_2 {
    public final Request.Builder real;
    public final int kind;
    /** The headers being built. */
    public final pj.l n;
    /** A url set directly on the builder; it wins over x at build time. */
    public zk.w_2 l;

    public b_2(int kind) {
        this.real = new Request.Builder();
        this.kind = kind;
        this.n = new pj.l(new Headers.Builder());
    }

    /** newBuilder of a request */
    public b_2(b2.l request) {
        this.real = request.real.newBuilder();
        this.kind = 0;
        this.n = new pj.l(request.real.headers().newBuilder());
        this.l = (zk.w_2) request.l_2;
    }

    public void x(String url) {
        real.url(url);
        l = null;
    }

    public void o(String name, String value) {
        n.set(name, value);
    }

    public void q(String method, zk.h0_2 body) {
        real.method(method, body);
    }

    public b2.l g() {
        real.headers(n.real.build());
        if (l != null) {
            real.url(l.real);
        }
        return new b2.l(real.build());
    }
}
