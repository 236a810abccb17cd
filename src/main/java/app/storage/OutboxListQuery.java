/*
 * Provides three behaviours, picked by mode, that share the scope field. Mode 0 loads the outbox
 * rows for scope as PendingOperation objects ordered by created, then id. Mode 1 maps a path
 * string against scope. Any other mode, which the DelegateHolder constructor fixes at 2, passes
 * scope and a Long to DelegateHolder.buildLogEntry.
 */
package app.storage;

import java.util.ArrayList;

import app.dispatch.DelegateHolder;
import kotlin.jvm.functions.Function1;
import app.dispatch2.PathUtils;

public final class OutboxListQuery implements Function1 {
    public final int mode;
    public final String scope;

    /**
     * delegateHolder is not kept, because buildLogEntry is called statically in the default
     * branch.
     */
    public OutboxListQuery(DelegateHolder delegateHolder, String scope) {
        this.mode = 2;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                i4.a db = (i4.a) obj;
                String sql = "SELECT * FROM outbox WHERE scope=? ORDER BY created,id";
                String boundScope = this.scope;
                i4.c_2 statementPrepare = db.q0(sql);
                try {
                    if (boundScope == null) {
                        statementPrepare.h(1);
                    } else {
                        statementPrepare.F(1, boundScope);
                    }
                    // Columns are looked up with t and read without a -1 check, unlike the lookups
                    // in EntryListQuery. created is read with getLong and has no null branch.
                    int columnIndexOrThrow = a5.v_2.t(statementPrepare, "id");
                    int columnIndexOrThrow2 = a5.v_2.t(statementPrepare, "scope");
                    int columnIndexOrThrow3 = a5.v_2.t(statementPrepare, "method");
                    int columnIndexOrThrow4 = a5.v_2.t(statementPrepare, "path");
                    int columnIndexOrThrow5 = a5.v_2.t(statementPrepare, "body");
                    int columnIndexOrThrow6 = a5.v_2.t(statementPrepare, "created");
                    ArrayList arrayList = new ArrayList();
                    while (statementPrepare.k0()) {
                        String rowId = statementPrepare.isNull(columnIndexOrThrow) ? null : statementPrepare.Y(columnIndexOrThrow);
                        String rowScope = statementPrepare.isNull(columnIndexOrThrow2) ? null : statementPrepare.Y(columnIndexOrThrow2);
                        String method = statementPrepare.isNull(columnIndexOrThrow3) ? null : statementPrepare.Y(columnIndexOrThrow3);
                        String rowPath = statementPrepare.isNull(columnIndexOrThrow4) ? null : statementPrepare.Y(columnIndexOrThrow4);
                        String body = statementPrepare.isNull(columnIndexOrThrow5) ? null : statementPrepare.Y(columnIndexOrThrow5);
                        arrayList.add(new PendingOperation(rowId, rowScope, method, rowPath, body, statementPrepare.getLong(columnIndexOrThrow6)));
                    }
                    return arrayList;
                } finally {
                    statementPrepare.close();
                }
            case 1:
                String path = (String) obj;
                // When fk.n_2.s0(path) is true, a path shorter than scope is replaced by scope,
                // and a path of equal or greater length is returned unchanged. Otherwise
                // PathUtils.join(scope, path) builds the result. Example: if s0 holds, scope "abc"
                // with path "ab" gives "abc".
                return fk.n_2.s0(path) ? (path.length() < this.scope.length() ? this.scope : path) : PathUtils.join(this.scope, path);
            default:
                return DelegateHolder.buildLogEntry(this.scope, jg.a.None, he.a.Timer, (Long) obj, null, null);
        }
    }

    public OutboxListQuery(String scope, int mode) {
        this.mode = mode;
        this.scope = scope;
    }
}
