/*
 * Builds an UploadTaskHolder from a pool sized by the caller, the supplied factory and one shared
 * class-level descriptor annotation.
 */
package factory;

import meta.ClassDescriptorAnnotation;

import pool.BoundedPool;

import app.updates.upload.UploadTaskHolder;

public abstract class CacheFactory {
    public static final ClassDescriptorAnnotation cache = new ClassDescriptorAnnotation(28);

    public static UploadTaskHolder createCache(int sizeMB, Factory dbFactory) {
        BoundedPool bitmapPool = new BoundedPool(sizeMB);
        return new UploadTaskHolder(bitmapPool, dbFactory, cache);
    }
}
