// Stand-in for an obfuscated copy of Room's RoomOpenHelper: the open-helper callback (extends the real SupportSQLiteOpenHelper.Callback).
package d4;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class f0 extends SupportSQLiteOpenHelper.Callback {
    protected f0(int version) {
        super(version);
    }
}
