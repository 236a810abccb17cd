/*
 * Keeps an asset, an identifier, the last resumed value and a label for RequestValidator.g. p
 * stores the value, sets bit 31 of label and calls g with seven nulls and itself, declaring
 * IOException.
 */
package app.updates.loader;

import java.io.IOException;

public final class RemoteUpdateContinuation extends zk.c_2 {
    public xj.a_2 asset;
    public String identifier;
    public Object result;
    public int label;
    public final RequestValidator requestValidator;

    public RemoteUpdateContinuation(RequestValidator requestValidator, zk.c_2 continuation) {
        super(continuation);
        this.requestValidator = requestValidator;
    }

    @Override
    public final Object p(Object obj) throws IOException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.requestValidator.g(null, null, null, null, null, null, null, this);
    }
}
