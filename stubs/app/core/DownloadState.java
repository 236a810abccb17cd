// Stand-in for Room's EntityInsertionAdapter as WorkManager's DependencyDao_Impl builds it for the dependency table.
package app.core;

import androidx.room.RoomDatabase;

public final class DownloadState {
    public final RoomDatabase database;
    public final boolean flag;
    public final int kind;

    public DownloadState(RoomDatabase database, boolean flag, int kind) {
        this.database = database;
        this.flag = flag;
        this.kind = kind;
    }
}
