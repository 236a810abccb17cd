// Stand-in for an obfuscated copy of OkHttp's Request: wraps a real okhttp3.Request (m_2 = method, n = headers, l_2 = url, o = body, O = newBuilder).
package b2;

import okhttp3.Request;

public class l {
    public final Request real;
    public final Object m_2;
    public final Object n;
    public final Object l_2;
    public final Object o;

    public l(Request real) {
        this.real = real;
        this.m_2 = real.method();
        this.n = new zk.v_2(real.headers());
        this.l_2 = new zk.w_2(real.url());
        okhttp3.RequestBody body = real.body();
        this.o = body == null ? null : body instanceof zk.h0_2 ? body : body.isOneShot() ? new app.http.body.OneShotBody(body) : new zk.h0_2(body);
    }

    public j6.b_2 O() {
        return new j6.b_2(this);
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
