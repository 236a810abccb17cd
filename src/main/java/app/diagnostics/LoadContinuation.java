/*
 * Holds the suspended state of TypedHolder.loadSound; p stores the resumed value, sets the sign
 * bit of label and calls loadSound again, passing itself.
 */
package app.diagnostics;

import app.core.TypedHolder;

import jo.p_2;
import zk.c_2;

public final class LoadContinuation extends c_2 {
    public p_2 loadResult;
    public String path;
    public Object result;
    public int label;
    public final TypedHolder owner;

    public LoadContinuation(TypedHolder typedHolder, c_2 continuation) {
        super(continuation);
        this.owner = typedHolder;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadSound(null, this);
    }
}
