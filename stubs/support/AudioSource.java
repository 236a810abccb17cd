// Stand-in for an obfuscated androidx.webkit WebViewFeature entry point; hands on to the real one.
package support;

import androidx.webkit.WebViewFeature;

public final class AudioSource {
    private AudioSource() {
    }

    public static boolean isFeatureSupported(String feature) {
        return WebViewFeature.isFeatureSupported(feature);
    }
}
