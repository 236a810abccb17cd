// Stand-in for an obfuscated copy of OkHttp's internal Util: a = canReuseConnectionFor, b = checkDuration, d = closeQuietly, w = toHostHeader.
package al;

import java.io.Closeable;
import java.util.concurrent.TimeUnit;

public final class b_2 {
    private b_2() {}

    /** Same host, port and scheme. */
    public static boolean a(zk.w_2 url, zk.w_2 other) {
        return url.d.equals(other.d) && url.e == other.e && url.a.equals(other.a);
    }

    public static int b(String name, long duration, TimeUnit unit) {
        if (duration < 0L) {
            throw new IllegalStateException(name + " < 0");
        }
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException(name + " too large.");
        }
        if (millis == 0L && duration > 0L) {
            throw new IllegalArgumentException(name + " too small.");
        }
        return (int) millis;
    }

    public static void d(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }

    public static String w(zk.w_2 url, boolean includeDefaultPort) {
        String host = url.d.contains(":") ? "[" + url.d + "]" : url.d;
        if (includeDefaultPort || url.e != okhttp3.HttpUrl.defaultPort(url.a)) {
            return host + ":" + url.e;
        }
        return host;
    }
}
