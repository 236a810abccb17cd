// Stand-in for an obfuscated copy of Firebase measurement's local store (Google Play services host): an SQLite database with the trigger_uris table; y is the AppMeasurementContext.
package com.google.android.gms.internal.measurement;

import android.database.sqlite.SQLiteDatabase;

import app.measurement.InitializableComponent;
import app.measurement.ServiceComponent;

public class n9_2 extends InitializableComponent {
    public final Object y;
    private SQLiteDatabase db;

    public n9_2(ServiceComponent component) {
        super(component);
        this.y = component.manager != null ? component.manager.component : null;
    }

    @Override
    public void onInitialize() {
    }

    /** initialize */
    public void v1() {
        initialize();
    }

    /** checkOnWorkerThread */
    public void s1() {
        this.database.getWorker().checkThread();
    }

    /** checkInitialized */
    public void u1() {
        checkInitialized();
    }

    /** prepare: opens the database and creates its tables. */
    public synchronized void G1() {
        l2();
    }

    /** databaseIsAvailable */
    public boolean h2() {
        try {
            return l2().isOpen();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** getWritableDatabase */
    public synchronized SQLiteDatabase l2() {
        if (db == null) {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE IF NOT EXISTS trigger_uris (app_id TEXT NOT NULL, trigger_uri TEXT NOT NULL, timestamp_millis INTEGER NOT NULL, source INTEGER NOT NULL)");
        }
        return db;
    }
}
