// Stand-in for Guava's LazyLogger: a java.util.logging Logger created on first use.
package future;

import java.util.logging.Logger;

public final class LazyLogger {
    private final String loggerName;
    private volatile Logger logger;

    public LazyLogger(Class ownerOfLogger) {
        this.loggerName = ownerOfLogger.getName();
    }

    public Logger logger() {
        Logger local = logger;
        if (local == null) {
            synchronized (this) {
                local = logger;
                if (local == null) {
                    local = Logger.getLogger(loggerName);
                    logger = local;
                }
            }
        }
        return local;
    }
}
