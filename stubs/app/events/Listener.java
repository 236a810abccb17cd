// Stand-in for React Native's HeadlessJsTaskEventListener as the other build names it: onEvent is told the id of each headless task that finished, onReset the start of a run.
package app.events;

public interface Listener {
    void onReset();

    void onEvent(int taskId);
}
