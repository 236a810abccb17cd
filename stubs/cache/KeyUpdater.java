// Stand-in for an obfuscated copy of Glide's Option.CacheKeyUpdater.
package cache;

import java.security.MessageDigest;

public interface KeyUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
