// Stand-in for an obfuscated copy of OkHttp's Cookie: wraps a real okhttp3.Cookie (a_2 name, b value).
package zk;

import okhttp3.Cookie;

public class o_2 {
    public final Cookie real;
    public final String a_2;
    public final String b;

    public o_2(Cookie real) {
        this.real = real;
        this.a_2 = real.name();
        this.b = real.value();
    }
}
