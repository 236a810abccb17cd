// Stand-in for Firebase measurement's service client (Google Play services host): owner is the AppMeasurementContext; a lost service is recorded by its component name.
package app.measurement;

import android.content.ComponentName;

public class ServiceClient {
    public final Object owner;
    /** The component last reported as disconnected, or null. */
    public ComponentName disconnected;

    public ServiceClient(Object owner) {
        this.owner = owner;
    }

    /** onServiceDisconnected: the measurement service is gone until the next connect. */
    public void handleComponent(ComponentName name) {
        disconnected = name;
        android.util.Log.v("FA", "Disconnected from device MeasurementService: " + name.flattenToShortString());
    }
}
