// Stand-in for an obfuscated copy of AndroidX core's Pools.SynchronizedPool, extending the real one.
package k0;

import androidx.core.util.Pools;

public class d_2<T> extends Pools.SynchronizedPool<T> {
    public d_2(int maxPoolSize) {
        super(maxPoolSize);
    }
}
