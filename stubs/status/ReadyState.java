// Stand-in for expo-updates' UpdateStatus enum (the states a stored update moves through).
package status;

public enum ReadyState {
    PENDING,
    READY,
    LAUNCHABLE,
    EMBEDDED,
    DEVELOPMENT
}
