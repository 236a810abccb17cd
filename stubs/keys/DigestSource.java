// Stand-in for Glide's Key as SafeKeyGenerator uses it: a key that writes its bytes into a digest.
package keys;

import java.security.MessageDigest;

public interface DigestSource {
    void updateDigest(MessageDigest digest);
}
