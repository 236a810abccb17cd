/*
 * Deletes a scope's outbox and records rows, plus those of scopes nested under it, for a given
 * CacheStore. invoke builds a fresh instance with the passed continuation and calls r at once,
 * which runs both DELETE statements on owner.database's writable database.
 */
package app.storage;

import kotlin.jvm.functions.Function1;
import app.dispatch2.PathUtils;

public final class ScopePurgeAction extends ah.i_2 implements Function1 {
    public final CacheStore owner;
    public final String scope;

    public ScopePurgeAction(String scope, CacheStore cacheStore, yg.c_2 continuation) {
        super(1, continuation);
        this.scope = scope;
        this.owner = cacheStore;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return new ScopePurgeAction(this.scope, this.owner, (yg.c_2) obj).r(ug.y_2.a);
    }

    @Override
    public final Object r(Object obj) {
        zg.a coroutineSingletons = zg.a.COROUTINE_SUSPENDED;
        zf.y_2.j0(obj);
        // Matches the scope itself and every nested scope starting with "scope:".
        String prefix = PathUtils.join(this.scope, ":");
        // The prefix length is passed so that substr compares exactly the leading characters.
        // Example: if prefix is "user:" (length 5), "user:1" matches but "users" does not. objArr
        // is reused for both statements, which bind the same three values in the same order.
        Object[] objArr = {this.scope, Integer.valueOf(prefix.length()), prefix};
        this.owner.database.j().getWritableDatabase().M("DELETE FROM outbox WHERE scope=? OR substr(scope,1,?)=?", objArr);
        this.owner.database.j().getWritableDatabase().M("DELETE FROM records WHERE scope=? OR substr(scope,1,?)=?", objArr);
        return ug.y_2.a;
    }
}
