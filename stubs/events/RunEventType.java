// Stand-in for the kind of a headless JS task run as React Native's HeadlessJsTaskConfig carries it under an invented name (START: a task that starts a run).
package events;

public enum RunEventType {
    START
}
