// Stand-in for Firebase measurement's event recorder (a host here: events are kept and logged).
package measurement;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class EventRecorder {
    public final List<Object[]> events = new ArrayList<>();

    public void logEventInternal(String origin, String name, Bundle params, boolean addToBundle,
                                 boolean checkTimeout, long timestampMillis, long elapsedRealtime) {
        events.add(new Object[] {origin, name, params, timestampMillis, elapsedRealtime});
        Log.d("FA", "Logging event: origin=" + origin + ",name=" + name + ",params=" + params);
    }
}
