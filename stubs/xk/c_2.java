// Stand-in for an obfuscated copy of kotlin.coroutines.Continuation.
package xk;

public interface c_2<T> extends kotlin.coroutines.Continuation<T> {
}
