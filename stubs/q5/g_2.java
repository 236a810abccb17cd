// Stand-in for an obfuscated copy of Glide's ModelCache: at most 500 models, least recently used dropped first (android.util.LruCache).
package q5;

import android.util.LruCache;

public final class g_2 {
    public final LruCache<Object, Object> cache = new LruCache<>(500);

    public g_2() {
    }
}
