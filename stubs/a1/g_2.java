// Stand-in for a name R8 reused for two classes: Room's RoomOpenDelegate (identity hash, version, legacy hash; d4.a0_2 runs it through Room's RoomOpenHelper) and react-native-screens' view event emitter (a view tag, b React context, c event dispatcher).
package a1;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class g_2 implements app.recorder.g_2 {
    public final String identityHash;
    public final int version;
    public final String legacyIdentityHash;

    /** The event emitter's view tag, React context and event dispatcher. */
    public final int a;
    public final Object b;
    public final Object c;

    public g_2(String identityHash, int version, String legacyIdentityHash) {
        this.identityHash = identityHash;
        this.version = version;
        this.legacyIdentityHash = legacyIdentityHash;
        this.a = 0;
        this.b = null;
        this.c = null;
    }

    /** An event emitter of the view viewTag. */
    public g_2(int viewTag, Object reactContext, Object dispatcher) {
        this.identityHash = null;
        this.version = 0;
        this.legacyIdentityHash = null;
        this.a = viewTag;
        this.b = reactContext;
        this.c = dispatcher;
    }

    /** createAllTables */
    public abstract void a(i4.a connection);

    /** dropAllTables */
    public abstract void c(i4.a connection);

    /** onCreate */
    public abstract void r(i4.a connection);

    /** onOpen */
    public abstract void s(i4.a connection);

    /** onPostMigrate */
    public abstract void t(i4.a connection);

    /** onPreMigrate */
    public abstract void u(i4.a connection);

    /** onValidateSchema */
    public abstract a4.l0_2 v(i4.a connection);

    /** The same steps as Room's own open helper delegate, on the framework database. */
    public final RoomOpenHelper.Delegate toDelegate() {
        return new RoomOpenHelper.Delegate(version) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                a(new i4.a(db));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                c(new i4.a(db));
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                r(new i4.a(db));
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                s(new i4.a(db));
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                u(new i4.a(db));
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                t(new i4.a(db));
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return v(new i4.a(db));
            }
        };
    }
}
