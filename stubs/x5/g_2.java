// Stand-in for an obfuscated copy of Glide's Option.CacheKeyUpdater: g adds the option's key bytes and value to the digest.
package x5;

import java.security.MessageDigest;

public interface g_2 {
    void g(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
