// Stand-in for an obfuscated copy of OkHttp's HttpHeaders helpers: a = promisesBody, b = receiveHeaders (cookies from a response to the jar).
package el;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;

public final class d_2 {
    private d_2() {}

    public static boolean a(zk.j0_2 response) {
        return okhttp3.internal.http.HttpHeaders.promisesBody(response.real);
    }

    public static void b(zk.p_2 cookieJar, zk.w_2 url, zk.v_2 headers) {
        if (cookieJar.real == CookieJar.NO_COOKIES) {
            return;
        }
        List<Cookie> cookies = Cookie.parseAll(url.real, headers.real);
        if (cookies.isEmpty()) {
            return;
        }
        cookieJar.b(url, cookies);
    }
}
