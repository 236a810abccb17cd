// Stand-in for an obfuscated copy of expo-modules-core's Logger: hands every entry to each of its handlers (b = log, a = error, c = warn's default-argument bridge).
package he;

import java.util.List;

public class c_2 {
    public final List<d_2> handlers;

    public c_2(List<d_2> handlers) {
        this.handlers = handlers;
    }

    public void b(a type, String message, Throwable cause) {
        for (d_2 handler : handlers) {
            handler.log(type, message, cause);
        }
    }

    /** error(message, cause) */
    public void a(String message, Throwable cause) {
        b(a.Error, message, cause);
    }

    /** warn(message) with no cause */
    public static void c(c_2 logger, String message) {
        logger.b(a.Warn, message, null);
    }
}
