/*
 * Keeps the last resumed value and label for AppLoaderTask.c. p stores the value, sets bit 31 of
 * label while keeping its lower bits, and re-enters c with itself.
 */
package app.updates.loader;

public final class AssetLoaderContinuationJ extends zk.c_2 {
    public Object result;
    public int label;
    public final AppLoaderTask owner;

    public AssetLoaderContinuationJ(AppLoaderTask owner, zk.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.c(this);
    }
}
