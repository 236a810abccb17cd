// Stand-in for an obfuscated copy of kotlin.coroutines.CoroutineContext (the other build's name).
package xk;

public interface h_2 extends kotlin.coroutines.CoroutineContext {
}
