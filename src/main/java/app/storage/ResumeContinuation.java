/*
 * Holds continuation state for CacheStore.perform: r records the value it is resumed with in
 * result and calls perform again with null arguments and itself.
 */
package app.storage;

public final class ResumeContinuation extends ah.c_2 {
    public int label;
    public final CacheStore owner;
    public Object result;

    public ResumeContinuation(CacheStore cacheStore, ah.c_2 continuation) {
        super(continuation);
        this.owner = cacheStore;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspended call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.perform(null, null, this);
    }
}
