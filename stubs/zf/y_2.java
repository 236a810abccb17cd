// Stand-in for an obfuscated merged helper class; n is Kotlin's createFailure (boxes an exception as a Result failure), j0 its throwOnFailure, p Room's dropFtsSyncTriggers, P Room's DBUtil.performSuspending, Q Room's DBUtil.query.
package zf;

import androidx.room.util.DBUtil;

public final class y_2 {
    private y_2() {}

    public static ug.j_2 n(Throwable exception) {
        return new ug.j_2(exception);
    }

    /** throwOnFailure: rethrows the exception a failed result holds; a real Result.Failure counts too. */
    public static void j0(Object result) {
        if (result instanceof ug.j_2) {
            y_2.<RuntimeException>sneaky(((ug.j_2) result).exception);
        }
        kotlin.ResultKt.throwOnFailure(result);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable exception) throws T {
        throw (T) exception;
    }

    /** DBUtil.performSuspending(db, isReadOnly, inTransaction, block) in its continuation-passing form. */
    public static Object P(androidx.room.RoomDatabase db, kotlin.jvm.functions.Function1 block, kotlin.coroutines.Continuation continuation, boolean isReadOnly, boolean inTransaction) {
        return dbaccess.DatabaseCalls.performSuspending(db, block, isReadOnly, inTransaction, continuation);
    }

    /** DBUtil.query(db, sqLiteQuery, maybeCopy) */
    public static android.database.Cursor Q(androidx.room.RoomDatabase db, androidx.sqlite.db.SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(db, query, maybeCopy, null);
    }

    public static void p(i4.a connection) {
        DBUtil.dropFtsSyncTriggers(connection.db);
    }
}
