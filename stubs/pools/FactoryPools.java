// Stand-in for Glide's FactoryPools: a synchronized pool of the given size that builds instances with a factory when empty.
package pools;

import app.updates.upload.UploadTaskHolder;
import factory.Factory;
import factory.Resetter;

public final class FactoryPools {
    private static final Resetter<Object> EMPTY_RESETTER = instance -> {
    };

    private FactoryPools() {
    }

    public static UploadTaskHolder threadSafe(int size, Factory factory) {
        // UploadTaskHolder's (pool, factory, resetter) form, given as (first, second, third).
        return new UploadTaskHolder((Object) factory, (Object) EMPTY_RESETTER, (Object) new k0.d_2<Object>(size));
    }
}
