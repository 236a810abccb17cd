// Stand-in for androidx.webkit's ApiFeature: a feature is on when the platform supports it or the WebView APK reports it.
package webview.feature;

import android.os.Build;

import androidx.webkit.internal.WebViewGlueCommunicator;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public abstract class BaseWebViewFeature {
    public static final HashSet allFeatures = new HashSet();
    public final String name;
    public final String flagName;

    public BaseWebViewFeature(String name, String flagName) {
        this.name = name;
        this.flagName = flagName;
        allFeatures.add(this);
    }

    public abstract boolean isSupportedOnDevice();

    /** isSupportedByWebView: the WebView APK reports the feature (its ":dev" form counts on eng and userdebug builds). */
    public boolean isEnabled() {
        Set features = ApkFeatures.FEATURES;
        if (features.contains(flagName)) {
            return true;
        }
        return ("eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE)) && features.contains(flagName + ":dev");
    }

    public boolean isSupported() {
        return isSupportedOnDevice() || isEnabled();
    }

    private static final class ApkFeatures {
        static final Set FEATURES = new HashSet(Arrays.asList(WebViewGlueCommunicator.getFactory().getWebViewFeatures()));
    }
}
