// Stand-in for an obfuscated copy of expo-updates' error recovery writer: a the context whose files dir holds expo-error.log, b its logger (n = error(message, exception, code)).
package hg;

import android.content.Context;
import android.util.Log;

public class f_2 {
    public final Context a;
    public final Logger b;

    public f_2(Context a) {
        this.a = a;
        this.b = new Logger();
    }

    public static final class Logger {
        public void n(String message, Exception exception, jg.a code) {
            Log.e("dev.expo.updates", "[" + code + "] " + message, exception);
        }
    }
}
