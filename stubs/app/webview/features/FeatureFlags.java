// Stand-in for androidx.webkit's ApiFeature.LAZY_HOLDER: the feature names the installed WebView APK reports.
package app.webview.features;

import androidx.webkit.internal.WebViewGlueCommunicator;

import java.util.Arrays;
import java.util.HashSet;

public final class FeatureFlags {
    public static final HashSet enabledFlags = new HashSet(Arrays.asList(WebViewGlueCommunicator.getFactory().getWebViewFeatures()));

    private FeatureFlags() {
    }
}
