// Stand-in for Glide's SafeKeyGenerator.PoolableDigestContainer: one SHA-256 MessageDigest kept in a pool.
package digest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestHolder {
    public final MessageDigest digest;

    public DigestHolder() {
        try {
            this.digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
