// Stand-in for an obfuscated copy of Expo's PermissionsResultListener: a gets each permission's response.
package ji;

import java.util.Map;

public interface b_2 {
    void a(Map result);
}
