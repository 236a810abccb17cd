// Stand-in for an R8-merged Glide FactoryPools.Factory: kind 15 builds SafeKeyGenerator's digest containers.
package cache;

import digest.DigestHolder;
import factory.Factory;

public final class CacheFactory implements Factory {
    public final int kind;

    public CacheFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create() {
        if (kind == 15) {
            return new DigestHolder();
        }
        throw new IllegalStateException("CacheFactory kind " + kind + " builds nothing");
    }
}
