// Stand-in for an obfuscated copy of androidx.sqlite's SQLite helpers: G is throwSQLiteException(errorCode, message).
package d4;

import android.database.sqlite.SQLiteException;

public final class d0 {
    private d0() {
    }

    public static void G(int errorCode, String message) {
        StringBuilder text = new StringBuilder("Error code: ").append(errorCode);
        if (message != null) {
            text.append(", message: ").append(message);
        }
        throw new SQLiteException(text.toString());
    }
}
