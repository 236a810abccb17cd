// Stand-in for an obfuscated androidx.webkit WebViewFeature: r is isFeatureSupported.
package n1;

import androidx.webkit.WebViewFeature;

public final class c_2 {
    private c_2() {
    }

    public static boolean r(String feature) {
        return WebViewFeature.isFeatureSupported(feature);
    }
}
