// Stand-in for the library's shared no-argument operation object.
package cache;

public class CacheOperationLambda {
    public CacheOperationLambda() {
    }
}
