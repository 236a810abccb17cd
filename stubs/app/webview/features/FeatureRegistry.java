// Stand-in for androidx.webkit's WebViewFeatureInternal registry of features.
package app.webview.features;

public final class FeatureRegistry {
    public static final WebFeature MULTI_PROCESS = new FeatureSwitch("MULTI_PROCESS", 2, "MULTI_PROCESS_QUERY");

    private FeatureRegistry() {
    }
}
