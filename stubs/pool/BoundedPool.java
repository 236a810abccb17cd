// Stand-in for a readable-named copy of AndroidX core's Pools.SynchronizedPool (as Glide's FactoryPools.threadSafe builds it).
package pool;

public class BoundedPool extends k0.d_2<Object> {
    public BoundedPool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
