// Stand-in for an obfuscated copy of Expo's PermissionsService: b the activity provider, f the queued requests (permissions, listener), g the listener of the request in flight, j parses a native result.
package hh;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class d_2 {
    public ih.b_2 b;
    public final Queue f = new LinkedList();
    public ji.b_2 g;

    public d_2(ih.b_2 activityProvider) {
        this.b = activityProvider;
    }

    /** parseNativeResult: per permission a bundle with "status" (granted/denied) and "canAskAgain". */
    public final Map j(String[] permissions, int[] grantResults) {
        Map<String, Bundle> result = new HashMap<>();
        Activity activity = b != null ? b.a.getCurrentActivity() : null;
        for (int index = 0; index < permissions.length; index++) {
            String permission = permissions[index];
            boolean granted = index < grantResults.length && grantResults[index] == 0;
            Bundle response = new Bundle();
            response.putString("status", granted ? "granted" : "denied");
            response.putBoolean("canAskAgain",
                    granted || (activity != null && activity.shouldShowRequestPermissionRationale(permission)));
            result.put(permission, response);
        }
        return result;
    }
}
