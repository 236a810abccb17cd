/*
 * Keeps the last resumed value and label for RequestValidator.j. p stores the value, sets bit 31
 * of label and calls j with null and itself.
 */
package app.updates.loader;

public final class LoaderContinuationN extends zk.c_2 {
    public Object result;
    public int label;
    public final RequestValidator requestValidator;

    public LoaderContinuationN(RequestValidator requestValidator, zk.c_2 continuation) {
        super(continuation);
        this.requestValidator = requestValidator;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.requestValidator.j(null, this);
    }
}
