// Stand-in for Firebase measurement's event logger component (Google Play services host): records the named internal event.
package app.measurement;

import java.util.ArrayList;
import java.util.List;

public class EventLogger {
    public final List<String> events = new ArrayList<>();

    public void handleEvent(String name) {
        synchronized (events) {
            events.add(name);
        }
        android.util.Log.v("FA", "Logging event: " + name);
    }
}
