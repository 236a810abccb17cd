/*
 * Keeps the database, loader result, update, last resumed value and label for AppLoaderTask.b
 * between calls. p stores the value it gets, sets bit 31 of label with Integer.MIN_VALUE and
 * re-enters b with itself.
 */
package app.updates.loader;

import expo.modules.updates.db.UpdatesDatabase;

public final class AssetLoaderContinuationI extends zk.c_2 {
    public UpdatesDatabase database;
    public bk.c_2 loaderResult;
    public xj.d_2 update;
    public Object result;
    public int label;
    public final AppLoaderTask owner;

    public AssetLoaderContinuationI(AppLoaderTask owner, zk.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.b(this);
    }
}
