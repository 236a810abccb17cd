// Stand-in for an obfuscated copy of AndroidX Tracing's Trace: beginSection hands on to android.os.Trace.
package tracing;

public final class TraceHelper {
    private TraceHelper() {
    }

    public static void beginSection(String label) {
        androidx.tracing.Trace.beginSection(label);
    }
}
