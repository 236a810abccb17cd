// Stand-in for an obfuscated copy of kotlin.coroutines.Continuation.
package yg;

public interface c_2<T> extends kotlin.coroutines.Continuation<T> {
}
