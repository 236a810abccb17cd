/*
 * Runs one of two SQL statements against the records table, and which one depends on the
 * constructor used. The (String, long) form deletes cache rows whose expires is at or below bound.
 * The (long, String) form reads a slice of one record's json column as bytes. invoke takes the
 * connection as its argument, prepares the statement with x0, fills its placeholders from key and
 * bound, and closes the statement in a finally before leaving.
 */
package app.storage;

import kotlin.jvm.functions.Function1;

public final class CacheQuery implements Function1 {
    public final String key;
    public final long bound;

    /**
     * Only the constructors set this: 0 selects the delete and 1 selects the blob read.
     */
    public final int id;
    public CacheQuery(String string, long j) {
        this.id = 0;
        this.key = string;
        this.bound = j;
    }

    public CacheQuery(long j, String string) {
        this.id = 1;
        this.bound = j;
        this.key = string;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            l4.c_2 sQLitePreparedStatement;
            switch (this.id) {
                case 0: {
                    long cutoff = bound;
                    // key fills both the IS NULL test and the scope comparison. A null key
                    // therefore removes expired cache rows in every scope, and a non-null key
                    // limits the delete to that scope.
                    sQLitePreparedStatement = ((l4.a_2)obj).x0("DELETE FROM records WHERE (? IS NULL OR scope=?) AND kind='cache' AND expires <= ?");
                    try {
                        String string = this.key;
                        if (string == null) {
                            sQLitePreparedStatement.k(1);
                        } else {
                            sQLitePreparedStatement.J(1, string);
                        }
                        if (string == null) {
                            sQLitePreparedStatement.k(2);
                        } else {
                            sQLitePreparedStatement.J(2, string);
                        }
                        // The test is <=, so a row whose expires equals cutoff is deleted too.
                        sQLitePreparedStatement.g(3, cutoff);
                        sQLitePreparedStatement.p0();
                    } finally {
                        sQLitePreparedStatement.close();
                    }
                    return tk.y_2.a;
                }
                default: {
                    long offset = bound;
                    // SQLite substr counts from 1, so an offset of 1 starts at the first byte, and
                    // the slice after that one starts at 1 + 262144 = 262145.
                    sQLitePreparedStatement = ((l4.a_2)obj).x0("SELECT substr(CAST(json AS BLOB),?,?) FROM records WHERE `key`=?");
                    byte[] blob = null;
                    try {
                        sQLitePreparedStatement.g(1, offset);
                        // The second placeholder is the substr length, so one call returns at most
                        // 262144 bytes.
                        sQLitePreparedStatement.g(2, 262144);
                        String strKey = this.key;
                        if (strKey == null) {
                            sQLitePreparedStatement.k(3);
                        } else {
                            sQLitePreparedStatement.J(3, strKey);
                        }
                        boolean hasRow = sQLitePreparedStatement.p0();
                        // The result stays null both when no record has this key and when the
                        // selected slice is SQL NULL.
                        if (hasRow && !sQLitePreparedStatement.isNull(0)) {
                            blob = sQLitePreparedStatement.c0();
                        }
                        return blob;
                    } finally {
                        sQLitePreparedStatement.close();
                    }
                }
            }
        } catch (Throwable error) {
            // rethrow never returns normally, so the throw in front of it only satisfies the
            // compiler's flow check.
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions (e.g. from close()) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
