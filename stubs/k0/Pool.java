// Stand-in for a readable-named copy of AndroidX core's Pools.Pool.
package k0;

public interface Pool<T> extends androidx.core.util.Pools.Pool<T> {
}
