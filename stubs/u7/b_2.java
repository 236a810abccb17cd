// Stand-in for an obfuscated copy of OkHttp's Request.Builder (the other build's u7 names): y is the url, o sets a header, q the method and body, g builds.
package u7;

import okhttp3.Request;

public class b_2 {
    public final Request.Builder real = new Request.Builder();
    public final int kind;
    /** The url (ap.e0_2) the request goes to. */
    public Object y;

    public b_2(int kind) {
        this.kind = kind;
    }

    public void o(String name, String value) {
        real.header(name, value);
    }

    public void q(String method, ap.s0_2 body) {
        real.method(method, body);
    }

    public a2.m_2 g() {
        real.url(((ap.e0_2) y).real);
        return new a2.m_2(real.build());
    }
}
