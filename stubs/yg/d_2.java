// Stand-in for an obfuscated copy of kotlin.coroutines.ContinuationInterceptor's companion: k is its context key.
package yg;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class d_2 {
    public static final CoroutineContext.Key k = ContinuationInterceptor.Key;

    private d_2() {
    }
}
