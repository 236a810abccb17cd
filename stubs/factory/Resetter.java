// Stand-in for Glide's FactoryPools.Resetter: resets an instance before it goes back to its pool.
package factory;

public interface Resetter<T> {
    void reset(T instance);
}
