// Stand-in for Expo's logger LogType (its declaration order is what callers map to android.util.Log priorities).
package logging;

public enum LogLevel {
    Trace,
    Timer,
    Stacktrace,
    Debug,
    Info,
    Warn,
    Error,
    Fatal
}
