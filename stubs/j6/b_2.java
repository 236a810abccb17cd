// Stand-in for an obfuscated copy of OkHttp's Request.Builder: wraps a real okhttp3.Request.Builder (x url, o header, g build).
package j6;

import okhttp3.Request;

public class b_2 {
    public final Request.Builder real = new Request.Builder();
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    /** url */
    public void x(String url) {
        real.url(url);
    }

    /** header: sets the named header, replacing earlier values */
    public void o(String name, String value) {
        real.header(name, value);
    }

    /** build */
    public b2.l g() {
        return new b2.l(real.build());
    }
}
