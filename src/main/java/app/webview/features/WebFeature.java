/*
 * Serves as the base for named features. Each feature's flag check looks up its flag name in the
 * shared enabled-flag set, and subclasses decide platform support.
 */
package app.webview.features;

import android.os.Build;

import java.util.HashSet;

public abstract class WebFeature implements FeatureSpec {
    public static final HashSet allFeatures = new HashSet();
    public final String flagName;
    public final String name;

    public WebFeature(String str, String str2) {
        this.name = str;
        this.flagName = str2;
        // Each constructed instance, subclasses included, joins the static allFeatures set.
        allFeatures.add(this);
    }

    public boolean isEnabledInFlags() {
        HashSet hashSet = FeatureFlags.enabledFlags;
        final String str = this.flagName;
        // The ":dev" form of a flag only counts on eng and userdebug builds.
        if (hashSet.contains(str) || (("eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE)) && hashSet.contains(str + ":dev"))) {
            return true;
        }
        return false;
    }

    public abstract boolean isSupportedByPlatform();
}
