// Stand-in for React Native's feature-flag accessor (invented name): reads each flag once from the installed provider.
package flags;

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsProvider;

import flagdefaults.FeatureFlagsOverrideAlt;

import java.util.ArrayList;
import java.util.List;

public class FeatureFlagsOverride {
    private ReactNativeFeatureFlagsProvider provider = new FeatureFlagsOverrideAlt(1);
    private final List<String> accessedFeatureFlags = new ArrayList<>();
    private Boolean enableFontScaleChangesUpdatingLayoutCache;
    private Boolean skipActivityIdentityAssertionOnHostPauseCache;

    public synchronized boolean enableFontScaleChangesUpdatingLayout() {
        if (enableFontScaleChangesUpdatingLayoutCache == null) {
            accessedFeatureFlags.add("enableFontScaleChangesUpdatingLayout");
            enableFontScaleChangesUpdatingLayoutCache = provider.enableFontScaleChangesUpdatingLayout();
        }
        return enableFontScaleChangesUpdatingLayoutCache;
    }

    public synchronized boolean skipActivityIdentityAssertionOnHostPause() {
        if (skipActivityIdentityAssertionOnHostPauseCache == null) {
            accessedFeatureFlags.add("skipActivityIdentityAssertionOnHostPause");
            skipActivityIdentityAssertionOnHostPauseCache = provider.skipActivityIdentityAssertionOnHostPause();
        }
        return skipActivityIdentityAssertionOnHostPauseCache;
    }

    /**
     * Installs a provider. Flags already read are read again from it: every Application start in
     * one test process installs its provider anew (React Native itself refuses a late override).
     */
    public synchronized void override(ReactNativeFeatureFlagsProvider newProvider) {
        provider = newProvider;
        accessedFeatureFlags.clear();
        enableFontScaleChangesUpdatingLayoutCache = null;
        skipActivityIdentityAssertionOnHostPauseCache = null;
    }

    public synchronized void dangerouslyReset() {
        provider = new FeatureFlagsOverrideAlt(1);
        accessedFeatureFlags.clear();
        enableFontScaleChangesUpdatingLayoutCache = null;
        skipActivityIdentityAssertionOnHostPauseCache = null;
    }
}
