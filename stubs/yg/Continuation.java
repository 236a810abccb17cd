// Stand-in for a readable-named copy of kotlin.coroutines.Continuation.
package yg;

public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
