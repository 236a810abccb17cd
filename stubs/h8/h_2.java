// Stand-in for an obfuscated expo-updates database helper: m runs a schema step in a transaction with foreign keys off.
package h8;

import kotlin.jvm.functions.Function1;

public final class h_2 {
    private h_2() {}

    public static void m(m4.SupportSQLiteDatabase db, Function1 block) {
        try {
            db.execSQL("PRAGMA foreign_keys=OFF");
            db.beginTransaction();
            try {
                block.invoke(db);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            db.execSQL("PRAGMA foreign_keys=ON");
        }
    }
}
