/*
 * Keeps the database, embedded state, update, loader result, last resumed value and label for
 * AppLoaderTask.d. p stores the value, sets bit 31 of label and re-enters d with itself.
 */
package app.updates.loader;

import expo.modules.updates.db.UpdatesDatabase;

import jo.d1_2;

public final class EmbeddedLoaderContinuation extends zk.c_2 {
    public UpdatesDatabase database;
    public d1_2 embeddedState;
    public xj.d_2 update;
    public bk.c_2 loaderResult;
    public Object result;
    public int label;
    public final AppLoaderTask owner;

    public EmbeddedLoaderContinuation(AppLoaderTask owner, zk.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.d(this);
    }
}
