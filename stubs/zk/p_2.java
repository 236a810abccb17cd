// Stand-in for an obfuscated copy of OkHttp's CookieJar: wraps a real okhttp3.CookieJar (a = loadForRequest, b = saveFromResponse).
package zk;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;

public class p_2 {
    public final CookieJar real;

    public p_2(CookieJar real) {
        this.real = real;
    }

    public List a(w_2 url) {
        List<o_2> cookies = new ArrayList<>();
        for (Cookie cookie : real.loadForRequest(url.real)) {
            cookies.add(new o_2(cookie));
        }
        return cookies;
    }

    public void b(w_2 url, List<Cookie> cookies) {
        real.saveFromResponse(url.real, cookies);
    }
}
