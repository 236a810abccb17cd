// Stand-in for an obfuscated copy of Cronet's ScopedSysTraceEvent entry: a begins a system trace section.
package cm;

import android.os.Trace;

public final class o_2 {
    private o_2() {
    }

    public static void a(String name) {
        // Section names are limited to 127 characters.
        Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
    }
}
