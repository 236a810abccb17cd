/*
 * Performs two database actions, chosen by which constructor ran. The (String, long) constructor
 * sets mode 0, which deletes records of kind 'cache' whose expires is at or before a cutoff,
 * optionally limited to one scope. The (long, String) constructor sets mode 1, which reads one
 * chunk of a record's json column as bytes. Both cast invoke's argument to i4.a, give sql to q0
 * and close the statement in finally.
 */
package app.storage;

import kotlin.jvm.functions.Function1;

public final class CacheBlobAccess implements Function1 {
    public final int mode;
    public final long offset;
    public final String key;

    public CacheBlobAccess(long offset, String key) {
        this.mode = 1;
        this.offset = offset;
        this.key = key;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String sql;
        switch (this.mode) {
            case 0:
                long cutoff = this.offset;
                String scope = this.key;
                i4.a db = (i4.a) obj;
                sql = "DELETE FROM records WHERE (? IS NULL OR scope=?) AND kind='cache' AND expires <= ?";
                i4.c_2 statementPrepare = db.q0(sql);
                try {
                    // scope fills placeholders 1 and 2 of '(? IS NULL OR scope=?)'. That test
                    // accepts every scope when its first parameter is NULL, and a null scope is
                    // routed to h here.
                    if (scope == null) {
                        statementPrepare.h(1);
                    } else {
                        statementPrepare.F(1, scope);
                    }
                    if (scope == null) {
                        statementPrepare.h(2);
                    } else {
                        statementPrepare.F(2, scope);
                    }
                    statementPrepare.e(3, cutoff);
                    statementPrepare.k0();
                    return ug.y_2.a;
                } finally {
                    statementPrepare.close();
                }
            default:
                long start = this.offset;
                String recordKey = this.key;
                i4.a db2 = (i4.a) obj;
                // SQL substr on a BLOB counts bytes from 1, so offset is a 1-based byte position,
                // and each call yields at most 262144 bytes. Example: start 1 covers bytes 1 to
                // 262144, so the next chunk starts at 262145.
                sql = "SELECT substr(CAST(json AS BLOB),?,?) FROM records WHERE `key`=?";
                byte[] blob = null;
                i4.c_2 statementPrepare2 = db2.q0(sql);
                try {
                    statementPrepare2.e(1, start);
                    statementPrepare2.e(2, 262144);
                    if (recordKey == null) {
                        statementPrepare2.h(3);
                    } else {
                        statementPrepare2.F(3, recordKey);
                    }
                    // Only the first row is read. The result is null when no row is found or the
                    // substr value is NULL; otherwise it is the byte array from V().
                    if (statementPrepare2.k0()) {
                        blob = statementPrepare2.isNull(0) ? null : statementPrepare2.V();
                    }
                    return blob;
                } finally {
                    statementPrepare2.close();
                }
        }
    }

    /**
     * The (String, long) argument order selects mode 0, the expired-cache delete, and offset then
     * holds the cutoff compared with expires.
     */
    public CacheBlobAccess(String key, long offset) {
        this.mode = 0;
        this.key = key;
        this.offset = offset;
    }
}
