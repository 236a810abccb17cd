// Stand-in for the library operation record kept in the bounded debug queue.
package queue;

public class CacheOperationLambda {
    public CacheOperationLambda() {
    }
}
