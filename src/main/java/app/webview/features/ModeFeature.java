/*
 * Decides flag enablement by mode. Mode 0 needs the base flag and MULTI_PROCESS support, and then
 * reports whether WebView has multi-process enabled. Any other mode needs MULTI_PROFILE support
 * and the base flag. The constructor always passes 2 to the base.
 */
package app.webview.features;

import support.AudioSource;

public final class ModeFeature extends FeatureSwitch {
    public final int mode;

    public ModeFeature(String str, int i, String str2) {
        super(str, 2, str2);
        this.mode = i;
    }

    @Override
    public final boolean isEnabledInFlags() {
        int i = this.mode;
        boolean enabled = false;
        switch (i) {
            case 0:
                if (super.isEnabledInFlags() && AudioSource.isFeatureSupported("MULTI_PROCESS")) {
                    boolean webViewSupport = webkit.WebViewSupport.enabled;
                    // Throws instead of returning false when the registry's MULTI_PROCESS feature
                    // is off.
                    if (!FeatureRegistry.MULTI_PROCESS.isEnabledInFlags()) {
                        throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
                    }
                    enabled = WebViewGlue.factory.getStatics().isMultiProcessEnabled();
                }
                break;
            default:
                enabled = AudioSource.isFeatureSupported("MULTI_PROFILE");
                if (enabled) {
                    enabled = super.isEnabledInFlags();
                    break;
                }
                break;
        }
        return enabled;
    }
}
