// Stand-in for androidx.webkit's WebViewFeatureInternal registry of features.
package app.webview.features;

/**
 * Two features here; androidx.webkit defines many.
 */
public final class FeatureRegistry {
    public static final WebFeature MULTI_PROCESS = new FeatureSwitch("MULTI_PROCESS", 2, "MULTI_PROCESS_QUERY");

    public static final WebFeature MESSAGE_PAYLOAD = new FeatureSwitch("WEB_MESSAGE_ARRAY_BUFFER", 2, "WEB_MESSAGE_ARRAY_BUFFER");

    private FeatureRegistry() {
    }
}
