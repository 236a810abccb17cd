// Stand-in for kotlin-reflect's ReflectProperties.LazySoftVal: a value held by a soft reference and recomputed once collected.
package properties;

import java.lang.ref.SoftReference;

import descriptors.CacheOperationLambda;
import functions.PendingAction;
import kotlin.jvm.functions.Function0;

public final class AnimationLoop implements Function0<Object> {
    private static final Object NULL_VALUE = new Object();

    private final PendingAction initializer;
    private volatile SoftReference<Object> value;

    public AnimationLoop(CacheOperationLambda initialValue, PendingAction initializer) {
        this.initializer = initializer;
        this.value = initialValue != null ? new SoftReference<>(initialValue) : null;
    }

    @Override
    public Object invoke() {
        SoftReference<Object> cached = value;
        if (cached != null) {
            Object result = cached.get();
            if (result != null) {
                return result == NULL_VALUE ? null : result;
            }
        }
        Object computed = initializer.invoke();
        value = new SoftReference<>(computed == null ? NULL_VALUE : computed);
        return computed;
    }
}
