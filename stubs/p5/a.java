// Stand-in for an obfuscated copy of Fresco's CacheKey: the real interface.
package p5;

import com.facebook.cache.common.CacheKey;

public interface a extends CacheKey {
}
