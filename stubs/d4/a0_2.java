// Stand-in for an obfuscated copy of Room's RoomDatabase in its open-delegate form, run on Room's RoomDatabase.
package d4;

import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class a0_2 extends a4.e0 {
    /** createInvalidationTracker */
    public abstract j_2 d();

    /** createOpenDelegate */
    public abstract app.recorder.g_2 e();

    /** getAutoMigrations */
    public abstract List h(LinkedHashMap specs);

    /** getRequiredAutoMigrationSpecClasses */
    public abstract Set k();

    /** getRequiredTypeConverterClasses */
    public abstract Map l();

    /** internalInitInvalidationTracker; as Room's open step, it also records the open database and runs the onOpen callbacks */
    public void o(i4.a connection) {
        mDatabase = connection.db;
        internalInitInvalidationTracker(connection.db);
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onOpen(connection.db);
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return d();
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        a1.g_2 delegate = (a1.g_2) e();
        RoomOpenHelper callback = new RoomOpenHelper(config, delegate.toDelegate(), delegate.identityHash, delegate.legacyIdentityHash);
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return h(new LinkedHashMap(specs));
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return k();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return l();
    }

    /** getOpenHelper, in the obfuscated open-helper shape (P and M are execSQL with arguments). */
    public OpenHelperView j() {
        return new OpenHelperView(getOpenHelper());
    }

    public static final class OpenHelperView {
        private final SupportSQLiteOpenHelper helper;

        OpenHelperView(SupportSQLiteOpenHelper helper) {
            this.helper = helper;
        }

        public WritableView getWritableDatabase() {
            return new WritableView(helper.getWritableDatabase());
        }
    }

    public static final class WritableView {
        public final SupportSQLiteDatabase db;

        WritableView(SupportSQLiteDatabase db) {
            this.db = db;
        }

        /** execSQL(sql, bindArgs) */
        public void P(String sql, Object[] bindArgs) {
            db.execSQL(sql, bindArgs);
        }

        /** execSQL(sql, bindArgs), the other build's name */
        public void M(String sql, Object[] bindArgs) {
            db.execSQL(sql, bindArgs);
        }
    }

    /** Deletes every row of every tracked table, with foreign keys deferred, as Room's generated clearAllTables does. */
    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            for (String table : getInvalidationTracker().getTablesNames$room_runtime_release()) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
            Cursor checkpoint = db.query("PRAGMA wal_checkpoint(FULL)");
            checkpoint.close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /** The supportOpenHelperFactory lambda of createConnectionManager: createOpenHelper for the configuration. */
    public SupportSQLiteOpenHelper f(b_2 config) {
        return createOpenHelper(config.real);
    }
}
