// Stand-in for an obfuscated copy of androidx.sqlite's SQLiteConnection (the other build's naming; x0 is prepare).
package l4;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class a_2 extends i4.a {
    public a_2(SupportSQLiteDatabase db) {
        super(db);
    }

    /** prepare */
    public c_2 x0(String sql) {
        return new c_2(db, sql);
    }
}
