// Stand-in for an obfuscated copy of expo-modules-core's LogType (the level of a log message).
package sh;

public enum a_2 {
    Trace,
    Timer,
    Debug,
    Info,
    Warn,
    Error,
    Fatal
}
