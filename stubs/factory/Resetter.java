// Stand-in for a readable-named copy of Glide's FactoryPools.Resetter.
package factory;

public interface Resetter<T> {
    void reset(T object);
}
