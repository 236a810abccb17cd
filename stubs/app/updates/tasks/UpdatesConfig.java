// Stand-in for an obfuscated copy of expo-updates' UpdatesConfiguration (the update URL and request headers the selection policy compares against).
package app.updates.tasks;

import android.net.Uri;

import java.util.Map;

public class UpdatesConfig {
    public final Uri updateUrl;
    public final Map requestHeaders;

    public UpdatesConfig(Uri updateUrl, Map requestHeaders) {
        this.updateUrl = updateUrl;
        this.requestHeaders = requestHeaders;
    }
}
