// Stand-in for a readable-named copy of kotlin.coroutines.Continuation.
package async;

public interface Resumable<T> extends kotlin.coroutines.Continuation<T> {
}
