// Stand-in for an obfuscated copy of kotlin.coroutines.EmptyCoroutineContext: k is the instance.
package yg;

import kotlin.coroutines.EmptyCoroutineContext;

public final class i_2 {
    public static final h k = h.of(EmptyCoroutineContext.INSTANCE);

    private i_2() {
    }
}
