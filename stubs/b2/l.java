// Stand-in for an obfuscated copy of OkHttp's Request: wraps a real okhttp3.Request (m_2 = method, n = headers).
package b2;

import okhttp3.Request;

public class l {
    public final Request real;
    public final Object m_2;
    public final Object n;

    public l(Request real) {
        this.real = real;
        this.m_2 = real.method();
        this.n = new zk.v_2(real.headers());
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
