// Stand-in for Firebase measurement's event logger interface (logEvent with origin, name, params).
package measurement;

import android.os.Bundle;

public interface EventSink {
    void logEvent(String origin, String name, Bundle params);
}
