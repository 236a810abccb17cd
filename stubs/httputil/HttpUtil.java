// Stand-in for OkHttp's internal format helper (String.format in Locale.US).
package httputil;

import java.util.Locale;

public final class HttpUtil {
    private HttpUtil() {}

    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
