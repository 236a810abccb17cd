// Stand-in for an obfuscated copy of Media3's Cache.CacheException.
package w1;

import androidx.media3.datasource.cache.Cache;

public class c_2 extends Cache.CacheException {
    public c_2(String message) {
        super(message);
    }
}
