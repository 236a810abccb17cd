// Stand-in for an obfuscated copy of kotlin-reflect's DeserializedAnnotations: the annotation list, computed once on first use.
package rn;

import kotlin.jvm.functions.Function0;

public final class a_2 {
    public final Object storageManager;
    private final kotlin.Lazy<Object> annotations;

    public a_2(Object storageManager, Function0<Object> compute) {
        this.storageManager = storageManager;
        this.annotations = kotlin.LazyKt.lazy(compute);
    }

    public Object annotations() {
        return annotations.getValue();
    }
}
