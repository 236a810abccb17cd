// Stand-in for androidx.webkit's merged ApiFeature subclasses; kind 2 is NoFramework (no platform API).
package webview.feature;

public class WebViewFeatureBase extends BaseWebViewFeature {
    public final int kind;

    public WebViewFeatureBase(String name, int kind, String flagName) {
        super(name, flagName);
        this.kind = kind;
    }

    @Override
    public boolean isSupportedOnDevice() {
        if (kind == 2) {
            return false;
        }
        throw new IllegalStateException("Unknown feature kind " + kind);
    }
}
