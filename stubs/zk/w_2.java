// Stand-in for an obfuscated copy of OkHttp's HttpUrl: wraps a real okhttp3.HttpUrl (a scheme, d host, e port, i text, j isHttps, h = resolve).
package zk;

import okhttp3.HttpUrl;

public class w_2 {
    public final HttpUrl real;
    public final String a;
    public final String d;
    public final int e;
    public final String i;
    public final boolean j;

    public w_2(HttpUrl real) {
        this.real = real;
        this.a = real.scheme();
        this.d = real.host();
        this.e = real.port();
        this.i = real.toString();
        this.j = real.isHttps();
    }

    public w_2 h(String link) {
        HttpUrl resolved = real.resolve(link);
        return resolved == null ? null : new w_2(resolved);
    }

    @Override
    public String toString() {
        return i;
    }
}
