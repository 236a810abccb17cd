// Stand-in for an obfuscated androidx.webkit feature check: b is MULTI_PROCESS supported by the WebView APK.
package l;

import androidx.webkit.internal.WebViewFeatureInternal;

public final class d {
    private d() {
    }

    public static boolean b() {
        return WebViewFeatureInternal.MULTI_PROCESS.isSupportedByWebView();
    }
}
