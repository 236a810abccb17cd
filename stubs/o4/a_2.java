// Stand-in for an obfuscated copy of Room's SupportSQLiteConnection: a connection over a SupportSQLiteDatabase (hands on to l4.a_2).
package o4;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class a_2 extends l4.a_2 {
    public a_2(SupportSQLiteDatabase db) {
        super(db);
    }
}
