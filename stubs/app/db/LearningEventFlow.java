// Stand-in for Room's RoomDatabase: wraps the real one.
package app.db;

import androidx.room.RoomDatabase;

public class LearningEventFlow {
    public final RoomDatabase real;

    public LearningEventFlow(RoomDatabase real) {
        this.real = real;
    }

    public void assertNotMainThread() {
        real.assertNotMainThread();
    }
}
