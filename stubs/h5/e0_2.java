// Stand-in for an obfuscated copy of androidx.webkit's WebViewFeature (r = isFeatureSupported).
package h5;

import androidx.webkit.WebViewFeature;

public final class e0_2 {
    private e0_2() {}

    /** isFeatureSupported */
    public static boolean r(String feature) {
        return WebViewFeature.isFeatureSupported(feature);
    }
}
