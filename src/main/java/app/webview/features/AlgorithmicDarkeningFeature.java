/*
 * Treats algorithmic darkening as supported by the platform from API 33 onward. It counts as
 * enabled when the base flag check passes and, on API levels below 29, the current WebView
 * package's version name starts with a major number of at least 105. A missing WebView package
 * below API 29 gives false.
 */
package app.webview.features;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlgorithmicDarkeningFeature extends WebFeature {
    public final Pattern versionPattern;

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
        this.versionPattern = Pattern.compile("\\A\\d+");
    }

    @Override
    public final boolean isSupportedByPlatform() {
        return Build.VERSION.SDK_INT >= 33;
    }

    @Override
    public final boolean isEnabledInFlags() {
        if (super.isEnabledInFlags()) {
            if (Build.VERSION.SDK_INT < 29) {
                boolean webViewSupport = webkit.WebViewSupport.enabled;
                PackageInfo currentWebViewPackage = WebView.getCurrentWebViewPackage();
                if (currentWebViewPackage == null) {
                    return false;
                }
                // Older platforms need a WebView whose major version is at least 105.
                Matcher matcher = this.versionPattern.matcher(currentWebViewPackage.versionName);
                // The pattern matches only leading digits, so "105.0.5195" reads 105 and gives
                // true and "104.0" gives false. A name that does not start with a digit fails find
                // and also gives false.
                if (matcher.find() && Integer.parseInt(currentWebViewPackage.versionName.substring(matcher.start(), matcher.end())) >= 105) {
                    return true;
                }
                return false;
            }
            return true;
        }
        return false;
    }
}
