/*
 * Builds a version-1 SQLite file by hand, opens it through Room with RecordMigration from 1 to 2,
 * and reads the migrated rows back. The one document keyed 'practice:u1:lesson:7' must come out of
 * the records table under namespace 'practice.resume', with id holding the key's last two parts as
 * a JSON array and its JSON body unchanged. The two outbox rows that share created = 5 must end
 * with 6 as the largest created value.
 */
package app.storage;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.welrania.app.core.storage.AppDatabase;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordMigrationTest {
    @Test
    public void legacyDocumentsMoveIntoRecords() {
        Application app = RuntimeEnvironment.getApplication();
        File file = app.getDatabasePath("legacy.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase legacy = SQLiteDatabase.openOrCreateDatabase(file, null);
        legacy.execSQL("CREATE TABLE documents (`key` TEXT PRIMARY KEY, scope TEXT, kind TEXT, json TEXT)");
        legacy.execSQL("CREATE TABLE cache (`key` TEXT PRIMARY KEY, json TEXT)");
        legacy.execSQL("CREATE TABLE outbox (id TEXT NOT NULL PRIMARY KEY, scope TEXT NOT NULL, method TEXT NOT NULL, path TEXT NOT NULL, body TEXT NOT NULL, created INTEGER NOT NULL)");
        legacy.execSQL("INSERT INTO documents VALUES ('practice:u1:lesson:7', 'u1', 'practice', '{\"step\":3}')");
        legacy.execSQL("INSERT INTO outbox VALUES ('o1', 'u1', 'POST', '/api/media/progress', '{}', 5)");
        legacy.execSQL("INSERT INTO outbox VALUES ('o2', 'u1', 'POST', '/api/media/progress', '{}', 5)");
        // Room reads this user version to choose its migrations, and RecordMigration(1, 2, 0) only
        // covers the step from 1.
        legacy.setVersion(1);
        // Closed so that Room opens the file on its own connection.
        legacy.close();

        AppDatabase db = Room.databaseBuilder(app, AppDatabase.class, "legacy.db")
            .addMigrations(new RecordMigration(1, 2, 0)).allowMainThreadQueries().build();
        // Room opens the file, and so runs the migration, on this first request for a database.
        SupportSQLiteDatabase migrated = db.getOpenHelper().getWritableDatabase();
        Cursor record = migrated.query("SELECT namespace, id, json FROM records");
        // Exactly one document was inserted, so the first row is the only one checked.
        record.moveToFirst();
        assertEquals("practice.resume", record.getString(0));
        assertEquals("[\"lesson\",\"7\"]", record.getString(1));
        assertEquals("{\"step\":3}", record.getString(2));
        // With rows ordered by created, the last row holds the largest value, which must be 6
        // rather than the shared 5.
        Cursor outbox = migrated.query("SELECT created FROM outbox ORDER BY created");
        outbox.moveToLast();
        assertEquals(6, outbox.getLong(0));
        db.close();
    }
}
