/*
 * Removes everything stored under a scope and under its sub-scopes. It deletes from outbox first
 * and then from records, each through the writable database reached via database.database.j().
 * Both statements share the same three arguments.
 */
package app.storage;

import kotlin.jvm.functions.Function1;

import util.TextHelpers;

public final class PurgeScopeJob extends zk.i_2 implements Function1 {
    public final String id;
    public final LocalStorage database;
    public PurgeScopeJob(String string, LocalStorage localStorage, xk.c_2 continuation) {
        super(1, continuation);
        this.id = string;
        this.database = localStorage;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each invoke builds a fresh job bound to the given continuation and runs its body
        // straight away, so one instance can be invoked any number of times.
        PurgeScopeJob job = new PurgeScopeJob(this.id, this.database, (xk.c_2) obj);
        tk.y_2 unit = tk.y_2.a;
        job.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object obj) {
        yk.a_2 coroutineSingletons = yk.a_2.COROUTINE_SUSPENDED;
        g.f_2.C(obj);
        Object[] args = new Object[3];
        String scope = id;
        args[0] = scope;
        String scopePrefix = TextHelpers.concat(scope, ":");
        // args[1] is the length of the prefix, so substr(scope,1,?) compares exactly that many
        // leading characters. For scope "u1" the prefix "u1:" has length 3, which matches "u1" and
        // "u1:x" but not "u10".
        int index = scopePrefix.length();
        args[1] = new Integer(index);
        args[2] = scopePrefix;
        database.database.j().getWritableDatabase().P("DELETE FROM outbox WHERE scope=? OR substr(scope,1,?)=?", args);
        database.database.j().getWritableDatabase().P("DELETE FROM records WHERE scope=? OR substr(scope,1,?)=?", args);
        return tk.y_2.a;
    }
}
