// Stand-in for an obfuscated copy of OkHttp's HttpUrl (the ap names): wraps a real okhttp3.HttpUrl (d host, j isHttps).
package ap;

import okhttp3.HttpUrl;

public class e0_2 {
    public final HttpUrl real;
    public final String d;
    public final boolean j;

    public e0_2(HttpUrl real) {
        this.real = real;
        this.d = real.host();
        this.j = real.isHttps();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
