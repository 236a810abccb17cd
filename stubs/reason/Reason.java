// Stand-in for expo-updates' UpdatesErrorCode under an invented name (the code a log entry carries).
package reason;

public enum Reason {
    None
}
