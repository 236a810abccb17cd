/*
 * Deletes rows from records for one scope and namespace, with mode choosing the extra filter. Mode
 * 0 also narrows by kind when kind is non-null. Any other mode limits the delete to kind 'cache'
 * rows whose path matches a LIKE pattern held in the kind field. Both branches close the statement
 * after k0() on success and, through the catch, before rethrowing a failure.
 */
package app.storage;

import kotlin.jvm.functions.Function1;

public final class RecordDeleter implements Function1 {
    public final int mode;
    public final String kind;
    public final String namespace;
    public final String scope;

    /**
     * kind has two uses: in mode 0 it is a kind value, and in other modes it is the LIKE pattern
     * for path.
     */
    public RecordDeleter(String scope, String namespace, String kind, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.namespace = namespace;
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                i4.a db = (i4.a) obj;
                // Only the kind filter has a '? IS NULL' bypass. scope=? and namespace=? are plain
                // comparisons, which no row satisfies when their parameter is NULL.
                String sql = "DELETE FROM records WHERE scope=? AND namespace=? AND (? IS NULL OR kind=?)";
                i4.c_2 statementPrepare = db.q0(sql);
                try {
                    String scope = this.scope;
                    if (scope == null) {
                        statementPrepare.h(1);
                    } else {
                        statementPrepare.F(1, scope);
                    }
                    String namespace = this.namespace;
                    if (namespace == null) {
                        statementPrepare.h(2);
                    } else {
                        statementPrepare.F(2, namespace);
                    }
                    String kind = this.kind;
                    if (kind == null) {
                        statementPrepare.h(3);
                    } else {
                        statementPrepare.F(3, kind);
                    }
                    // kind is bound a second time, at index 4, because the SQL uses it in both the
                    // IS NULL check and the equality.
                    if (kind == null) {
                        statementPrepare.h(4);
                    } else {
                        statementPrepare.F(4, kind);
                    }
                    statementPrepare.k0();
                    statementPrepare.close();
                    return ug.y_2.a;
                } catch (Throwable th) {
                    statementPrepare.close();
                    throw th;
                }
            default:
                i4.a db2 = (i4.a) obj;
                // ESCAPE '\' lets a backslash in the pattern mark a literal % or _. The pattern is
                // bound as given, so the caller supplies any wildcards.
                String sql2 = "DELETE FROM records WHERE scope=? AND namespace=? AND kind='cache' AND path LIKE ? ESCAPE '\\'";
                i4.c_2 statementPrepare2 = db2.q0(sql2);
                try {
                    String scope = this.scope;
                    if (scope == null) {
                        statementPrepare2.h(1);
                    } else {
                        statementPrepare2.F(1, scope);
                    }
                    String namespace = this.namespace;
                    if (namespace == null) {
                        statementPrepare2.h(2);
                    } else {
                        statementPrepare2.F(2, namespace);
                    }
                    String pathPattern = this.kind;
                    if (pathPattern == null) {
                        statementPrepare2.h(3);
                    } else {
                        statementPrepare2.F(3, pathPattern);
                    }
                    statementPrepare2.k0();
                    statementPrepare2.close();
                    return ug.y_2.a;
                } catch (Throwable th2) {
                    statementPrepare2.close();
                    throw th2;
                }
        }
    }
}
