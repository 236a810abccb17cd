// Stand-in for an obfuscated merged helper class; n is Kotlin's createFailure (boxes an exception as a Result failure).
package zf;

import androidx.room.util.DBUtil;

public final class y_2 {
    private y_2() {}

    public static ug.j_2 n(Throwable exception) {
        return new ug.j_2(exception);
    }

    public static void p(i4.a connection) {
        DBUtil.dropFtsSyncTriggers(connection.db);
    }
}
