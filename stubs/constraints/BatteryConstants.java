// Stand-in for WorkManager's BatteryNotLowTracker log tag.
package constraints;

public final class BatteryConstants {
    public static final String TAG = "WM-BatteryNotLowTracker";

    private BatteryConstants() {}
}
