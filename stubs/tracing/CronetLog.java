// Stand-in for Cronet's ScopedSysTraceEvent entry (the second build's name): beginSection opens a system trace section.
package tracing;

import android.os.Trace;

public final class CronetLog {
    private CronetLog() {
    }

    public static void beginSection(String name) {
        // Section names are limited to 127 characters.
        Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
    }
}
