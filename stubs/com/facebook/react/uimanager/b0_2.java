// Stand-in for an obfuscated merged class; here u0 is Kotlin's CoroutineContext.plus (scope job + dispatcher).
package com.facebook.react.uimanager;

import coroutines.ScopeContext;
import kotlin.coroutines.CoroutineContext;

public abstract class b0_2 {
    /** left + right as coroutine contexts */
    public static CoroutineContext u0(Object left, Object right) {
        return context(left).plus(context(right));
    }

    private static CoroutineContext context(Object value) {
        if (value instanceof ScopeContext) {
            return ((ScopeContext) value).job;
        }
        return (CoroutineContext) value;
    }
}
