// Stand-in for Firebase measurement's event scheduler (Google Play services host).
package app.measurement;

import com.google.android.gms.internal.measurement.e9_2;

public interface EventScheduler {
    void handleEvent(e9_2 event);

    void dispatchEvent(e9_2 event, long timestamp, boolean forceFlush);
}
