// Stand-in for an obfuscated copy of OkHttp's internal Util (user agent, delimiter search, trimming, quiet close).
package app.http.internal;

import java.io.Closeable;

public final class Util {
    public static final String userAgent = okhttp3.internal.Util.userAgent;

    private Util() {
    }

    public static void closeQuietly(Closeable closeable) {
        okhttp3.internal.Util.closeQuietly(closeable);
    }

    public static int delimiterOffset(String value, char delimiter, int startIndex, int endIndex) {
        return okhttp3.internal.Util.delimiterOffset(value, delimiter, startIndex, endIndex);
    }

    /** The $default bridge: bit 2 of the mask means endIndex defaults to the string's length. */
    public static int delimiterOffsetDefault(String value, char delimiter, int startIndex, int endIndex, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            endIndex = value.length();
        }
        return okhttp3.internal.Util.delimiterOffset(value, delimiter, startIndex, endIndex);
    }

    public static String trimSubstring(int startIndex, int endIndex, String value) {
        return okhttp3.internal.Util.trimSubstring(value, startIndex, endIndex);
    }
}
