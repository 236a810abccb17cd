// Stand-in for Room's RoomDatabase under a recovered name: wraps the real one (isConnected = isOpenInternal, internalTransactionExecutor = the transaction executor).
package storage;

import androidx.room.RoomDatabase;

import java.util.concurrent.Executor;

public class Database {
    public final RoomDatabase database;

    public Database(RoomDatabase database) {
        this.database = database;
    }

    public boolean isOpen() {
        return database.isOpen();
    }

    public boolean isConnected() {
        return database.isOpenInternal();
    }

    public boolean inTransaction() {
        return database.inTransaction();
    }

    public Executor getInternalTransactionExecutor() {
        return database.getTransactionExecutor();
    }

    @SuppressWarnings("deprecation")
    public void beginTransaction() {
        database.beginTransaction();
    }

    @SuppressWarnings("deprecation")
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @SuppressWarnings("deprecation")
    public void endTransaction() {
        database.endTransaction();
    }
}
