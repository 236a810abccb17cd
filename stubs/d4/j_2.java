// Stand-in for an obfuscated copy of Room's InvalidationTracker.
package d4;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Map;

public class j_2 extends InvalidationTracker {
    public j_2(RoomDatabase database, Map shadowTablesMap, Map viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }

    /** a: refreshes the invalidated tables now (refreshVersionsSync). */
    public void a() {
        refreshVersionsSync();
    }
}
