// Stand-in for an obfuscated copy of WorkManager's Logger: e = Logger.get(), a = debug.
package z4;

import androidx.work.Logger;

public final class t {
    private static final t INSTANCE = new t();

    private t() {
    }

    public static t e() {
        return INSTANCE;
    }

    public void a(String tag, String message) {
        Logger.get().debug(tag, message);
    }
}
