// Stand-in for an obfuscated copy of kotlin-reflect's MemoizedFunctionToNotNull: wraps the real one.
package sn;

import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNotNull;

public class MemoFunction {
    private final MemoizedFunctionToNotNull<Object, Object> real;

    public MemoFunction(MemoizedFunctionToNotNull<Object, Object> real) {
        this.real = real;
    }

    public Object invoke(Object key) {
        return real.invoke(key);
    }
}
