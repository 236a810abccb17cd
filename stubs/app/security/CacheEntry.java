// Stand-in for Chromium X509Util's factory of the test certificate verifier, under an invented name.
package app.security;

import app.util3.CrossProcessLock;

public interface CacheEntry {
    CrossProcessLock createVerifier();
}
