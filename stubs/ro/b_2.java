// Stand-in for an obfuscated copy of kotlinx.coroutines' MutexImpl.CancellableContinuationWithOwner: the waiter and its owner.
package ro;

public class b_2 {
    public final Object continuation;
    public final Object owner;

    public b_2(Object continuation, Object owner) {
        this.continuation = continuation;
        this.owner = owner;
    }
}
