// Stand-in for React Native's HeadlessJsTaskConfig under an invented name: the task's data and kind.
package events;

import com.facebook.react.bridge.WritableMap;

public final class RunEvent {
    public final WritableMap data;
    public final RunEventType type;

    public RunEvent(WritableMap data, RunEventType type) {
        this.data = data;
        this.type = type;
    }
}
