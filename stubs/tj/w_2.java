// Stand-in for an obfuscated copy of expo-updates' UpdatesConfiguration under this build's name (the same as app.updates.tasks.UpdatesConfig).
package tj;

import android.net.Uri;

import java.util.Map;

public class w_2 extends app.updates.tasks.UpdatesConfig {
    public w_2(Uri updateUrl, Map requestHeaders) {
        super(updateUrl, requestHeaders);
    }
}
