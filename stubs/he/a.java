// Stand-in for an obfuscated copy of expo-modules-core's LogType (k is the type string an entry carries).
package he;

public enum a {
    Trace("trace"),
    Timer("timer"),
    Stacktrace("stacktrace"),
    Debug("debug"),
    Info("info"),
    Warn("warn"),
    Error("error"),
    Fatal("fatal");

    public final String k;

    a(String type) {
        this.k = type;
    }
}
