// Stand-in for androidx.tracing's trace-label helper: a section name cut to the 127 characters a trace allows.
package text;

public final class TraceNames {
    private TraceNames() {
    }

    public static String truncate(String label) {
        return label.length() <= 127 ? label : label.substring(0, 127);
    }
}
