/*
 * Decides whether algorithmic darkening can be offered: the device check needs API level 33 or
 * newer, while the enabled check starts from the base result and, below API level 29, also needs
 * the current WebView package's version name to begin with a major number of at least 105.
 */
package webview.feature;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlgorithmicDarkeningFeature extends BaseWebViewFeature {
    public final Pattern versionPattern;

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
        // \A anchors the match at the very start, so for a version name like "105.0.5195.79"
        // find() yields only "105".
        this.versionPattern = Pattern.compile("\\A\\d+");
    }

    @Override
    public final boolean isSupportedOnDevice() {
        return Build.VERSION.SDK_INT >= 33;
    }

    @Override
    public final boolean isEnabled() {
        boolean enabled = super.isEnabled();
        if (enabled && Build.VERSION.SDK_INT < 29) {
            boolean flag = u4.a.a;
            PackageInfo currentWebViewPackage = WebView.getCurrentWebViewPackage();
            if (currentWebViewPackage == null) {
                return false;
            }
            // Only the leading major version number of the WebView package is compared.
            Matcher matcher = this.versionPattern.matcher(currentWebViewPackage.versionName);
            // A missing package or a name without leading digits gives false.
            return matcher.find() && Integer.parseInt(currentWebViewPackage.versionName.substring(matcher.start(), matcher.end())) >= 105;
        }
        return enabled;
    }
}
