// Stand-in for an obfuscated copy of androidx.sqlite's SQLiteStatement: rows through a Cursor, other statements through execSQL.
package i4;

import android.database.Cursor;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Locale;

public class c_2 implements androidx.sqlite.db.SupportSQLiteProgram {
    private final SupportSQLiteDatabase db;
    private final String sql;
    private final boolean rows;
    private final ArrayList<Object> args = new ArrayList<>();
    private Cursor cursor;
    private boolean done;

    /**
     * The SQL is not compiled here, so a syntax error surfaces at the first step or read rather
     * than at prepare, as it does in androidx.sqlite.
     */
    public c_2(SupportSQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
        String head = sql.trim();
        head = head.substring(0, Math.min(head.length(), 8)).toUpperCase(Locale.ROOT);
        // Unlike androidx.sqlite, where SQLite itself decides whether a statement yields rows,
        // only these leading keywords decide here, so an INSERT ... RETURNING goes through execSQL
        // and its step gives false.
        this.rows = head.startsWith("SELECT") || head.startsWith("PRAGMA") || head.startsWith("WITH") || head.startsWith("VALUES");
    }

    private void bind(int index, Object value) {
        while (args.size() < index) {
            args.add(null);
        }
        args.set(index - 1, value);
    }

    /** bindText */
    public void F(int index, String value) {
        bind(index, value);
    }

    /** bindNull */
    public void h(int index) {
        bind(index, null);
    }

    /** bindLong */
    public void e(int index, long value) {
        bind(index, value);
    }

    /** bindDouble */
    public void c(int index, double value) {
        bind(index, value);
    }

    @Override
    public void bindNull(int index) {
        bind(index, null);
    }

    @Override
    public void bindLong(int index, long value) {
        bind(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        bind(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        bind(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        bind(index, value);
    }

    @Override
    public void clearBindings() {
        args.clear();
    }

    private Cursor cursor() {
        if (cursor == null) {
            cursor = db.query(new SimpleSQLiteQuery(sql, args.toArray()));
        }
        return cursor;
    }

    /** step: true while a row is available */
    public boolean k0() {
        if (rows) {
            return cursor().moveToNext();
        }
        if (!done) {
            db.execSQL(sql, args.toArray());
            done = true;
        }
        return false;
    }

    /** getText */
    public String Y(int index) {
        return cursor().getString(index);
    }

    public long getLong(int index) {
        return cursor().getLong(index);
    }

    public byte[] getBlob(int index) {
        return cursor().getBlob(index);
    }

    /** getBlob of the first column */
    public byte[] V() {
        return getBlob(0);
    }

    public double getDouble(int index) {
        return cursor().getDouble(index);
    }

    public boolean isNull(int index) {
        return cursor().isNull(index);
    }

    /** the index of the named column, -1 when the result has none */
    public int columnIndexOf(String name) {
        if (!rows) {
            return -1;
        }
        Cursor result = cursor();
        for (int i = 0; i < result.getColumnCount(); i++) {
            if (name.equals(result.getColumnName(i))) {
                return i;
            }
        }
        return -1;
    }

    public int getColumnCount() {
        return rows ? cursor().getColumnCount() : 0;
    }

    public String getColumnName(int index) {
        return cursor().getColumnName(index);
    }

    /** reset */
    public void reset() {
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
        done = false;
    }

    @Override
    public void close() {
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
    }
}
