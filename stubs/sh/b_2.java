// Stand-in for an obfuscated copy of expo-modules-core's Logger: b hands a message with its level and cause to every handler; c is warn(logger, message).
package sh;

import java.util.List;

public final class b_2 {
    private final List<ri.f_2> handlers;

    public b_2(List<ri.f_2> handlers) {
        this.handlers = handlers;
    }

    /** log(type, message, cause) */
    public void b(a_2 type, String message, Throwable cause) {
        for (ri.f_2 handler : handlers) {
            handler.log(type, message, cause);
        }
    }

    /** warn(message) */
    public static void c(b_2 logger, String message) {
        logger.b(a_2.Warn, message, null);
    }
}
