// Stand-in for an obfuscated copy of kotlin.coroutines.CoroutineContext.Key.
package yg;

import kotlin.coroutines.CoroutineContext;

public interface g_2 extends CoroutineContext.Key {
}
