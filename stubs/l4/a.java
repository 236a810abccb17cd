// Stand-in for an obfuscated copy of androidx.sqlite's SupportSQLiteConnection: a connection over a SupportSQLiteDatabase.
package l4;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class a extends i4.a {
    public a(SupportSQLiteDatabase db) {
        super(db);
    }
}
