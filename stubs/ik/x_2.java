// Stand-in for an obfuscated copy of kotlinx.coroutines.CoroutineScope: e is coroutineContext.
package ik;

import kotlinx.coroutines.CoroutineScope;

public interface x_2 extends CoroutineScope {
    default yg.h e() {
        return yg.h.of(getCoroutineContext());
    }
}
