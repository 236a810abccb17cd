// Stand-in for Chromium's ScopedSysTraceEvent: begin opens a system trace section (the caller ends it with Trace.endSection).
package app.tracing;

import android.os.Trace;

public final class TraceScope {
    private TraceScope() {}

    public static void begin(String name) {
        Trace.beginSection(name);
    }
}
