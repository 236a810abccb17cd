// Stand-in for Firebase measurement's logger component (Google Play services host): error and verbose channels to logcat, and the DiagnosticLogger channels.
package app.measurement;

import android.util.Log;

public class MeasurementLogger extends DiagnosticLogger {
    /** One log level of the measurement logger. */
    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logValue(String message, Object value) {
            log(message + ": " + value);
        }

        public void logValues(Object first, Object second, String message) {
            log(message + ": " + first + ", " + second);
        }
    }
}
