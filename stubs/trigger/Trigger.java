// Stand-in for Expo's logger LogType under an invented name (the level a log entry carries).
package trigger;

public enum Trigger {
    Timer
}
