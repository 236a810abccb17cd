// Stand-in for an obfuscated Room piece of the other build that owns an InvalidationTracker; f schedules its refresh (refreshVersionsAsync).
package d4;

import androidx.room.InvalidationTracker;

public class z0_2 {
    public final InvalidationTracker tracker;

    public z0_2(InvalidationTracker tracker) {
        this.tracker = tracker;
    }

    public void f() {
        tracker.refreshVersionsAsync();
    }
}
