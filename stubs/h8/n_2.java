// Stand-in for an obfuscated copy of an LRU cache with a maximum entry count (android.util.LruCache).
package h8;

import android.util.LruCache;

public class n_2 extends LruCache<Object, Object> {
    public n_2(int maxSize) {
        super(maxSize);
    }
}
