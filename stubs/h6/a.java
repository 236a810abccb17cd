// Stand-in for an obfuscated merged helper class: b is Room's RoomSQLiteQuery.acquire, k SimpleSQLiteQuery.bind, j a trace section begin (androidx.tracing's Trace.beginSection).
package h6;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;

public final class a {
    private a() {}

    /** RoomSQLiteQuery.acquire(sql, argCount) */
    public static a4.p0_2 b(int argCount, String sql) {
        return new a4.p0_2(sql, argCount);
    }

    /** SimpleSQLiteQuery.bind(statement, bindArgs) */
    public static void k(SupportSQLiteProgram statement, Object[] bindArgs) {
        SimpleSQLiteQuery.bind(statement, bindArgs);
    }

    /** Trace.beginSection */
    public static void j(String sectionName) {
        android.os.Trace.beginSection(sectionName);
    }
}
