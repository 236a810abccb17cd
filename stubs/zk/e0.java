// Stand-in for an obfuscated copy of OkHttp's OkHttpClient: wraps a real okhttp3.OkHttpClient (c = newCall).
package zk;

import okhttp3.OkHttpClient;

public class e0 {
    public final OkHttpClient real;

    public e0(OkHttpClient real) {
        this.real = real;
    }

    /** newCall */
    public dl.i_2 c(b2.l request) {
        return new dl.i_2(real.newCall(request.real));
    }
}
