// Stand-in for a readable-named copy of kotlinx.coroutines.CancellableContinuation.
package jo;

public interface CancellableContinuation<T> extends kotlinx.coroutines.CancellableContinuation<T> {
}
