// Stand-in for an obfuscated copy of Expo permissions' PermissionsResponseListener: j gets the permissions result bundle.
package nh;

import android.os.Bundle;

public interface c_2 {
    void j(Bundle result);
}
