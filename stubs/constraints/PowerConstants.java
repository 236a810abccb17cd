// Stand-in for WorkManager's BatteryChargingTracker log tag.
package constraints;

public final class PowerConstants {
    public static final String TAG = "WM-BatteryChrgTracker";

    private PowerConstants() {}
}
