// Stand-in for an obfuscated copy of Fresco's FLog (q = w(tag, format, args)): hands on to the real one.
package v5;

import com.facebook.common.logging.FLog;

public final class a {
    private a() {}

    public static void q(String tag, String format, Object... args) {
        FLog.w(tag, format, args);
    }
}
