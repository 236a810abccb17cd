// Stand-in for androidx.webkit's merged ApiFeature subclasses; kind 2 is NoFramework (no platform API).
package app.webview.features;

public class FeatureSwitch extends WebFeature {
    public final int kind;

    public FeatureSwitch(String name, int kind, String flagName) {
        super(name, flagName);
        this.kind = kind;
    }

    @Override
    public boolean isSupportedByPlatform() {
        if (kind == 2) {
            return false;
        }
        throw new IllegalStateException("Unknown feature kind " + kind);
    }
}
