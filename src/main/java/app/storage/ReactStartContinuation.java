/*
 * Resume object for ConfigValue.runSyncLocked, with fields for a React context, a key, a ro.a_2
 * value and a step. invokeSuspend records the result, sets the sign bit of label and re-enters
 * runSyncLocked with null for both leading arguments and this object as the continuation.
 */
package app.storage;

import com.facebook.react.bridge.ReactApplicationContext;

public final class ReactStartContinuation extends zk.ContinuationImpl {
    public ReactApplicationContext context;
    public String key;
    public ro.a_2 mutex;
    public int step;
    public Object result;
    public int label;
    public final app.config.ConfigValue config;

    public ReactStartContinuation(app.config.ConfigValue config, zk.ContinuationImpl completion) {
        super(completion);
        this.config = config;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.config.runSyncLocked(null, null, this);
    }
}
