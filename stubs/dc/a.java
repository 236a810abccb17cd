// Stand-in for an obfuscated call into the app's diagnostic log: a(area, stage, source) records one entry.
package dc;

import app.diagnostics.DiagnosticLog;

public final class a {
    private a() {
    }

    public static void a(String area, String stage, String source) {
        DiagnosticLog.logFields(area, stage, source);
    }
}
