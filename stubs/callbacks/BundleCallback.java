// Stand-in for an obfuscated callback that receives a result Bundle.
package callbacks;

import android.os.Bundle;

public interface BundleCallback {
    void onBundle(Bundle bundle);
}
