// Stand-in for WorkManager's StorageNotLowTracker log tag.
package constraints;

public final class StorageConstants {
    public static final String TAG = "WM-StorageNotLowTracker";

    private StorageConstants() {}
}
