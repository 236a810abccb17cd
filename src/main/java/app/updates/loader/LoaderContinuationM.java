/*
 * Keeps a flag, an attempt count, an exception, the last resumed value and a label for
 * AppLoaderTask.f. p stores the value, sets bit 31 of label and re-enters f with itself.
 */
package app.updates.loader;

public final class LoaderContinuationM extends zk.c_2 {
    public boolean flag;
    public int attempt;
    public Exception exception;
    public Object result;
    public int label;
    public final AppLoaderTask owner;

    public LoaderContinuationM(AppLoaderTask owner, zk.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.f(this);
    }
}
