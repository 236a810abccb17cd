// Stand-in for androidx.webkit's ConditionallySupportedFeature (a feature supported by the platform and/or the WebView APK).
package app.webview.features;

public interface FeatureSpec {
    boolean isEnabledInFlags();

    boolean isSupportedByPlatform();
}
