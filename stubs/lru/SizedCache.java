// Stand-in for Glide's LruCache (a cache bounded by entry count here), extending the real one.
package lru;

public class SizedCache extends com.bumptech.glide.util.LruCache<Object, Object> {
    public SizedCache(long maxSize) {
        super(maxSize);
    }
}
