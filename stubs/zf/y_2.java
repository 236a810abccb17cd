// Stand-in for an obfuscated merged helper class; p is Room's DBUtil.dropFtsSyncTriggers.
package zf;

import androidx.room.util.DBUtil;

public final class y_2 {
    private y_2() {}

    public static void p(i4.a connection) {
        DBUtil.dropFtsSyncTriggers(connection.db);
    }
}
