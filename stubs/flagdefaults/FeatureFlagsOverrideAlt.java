// Stand-in for React Native's feature-flag defaults (invented name): kind 0 the experimental release level's overrides, kind 1 the plain defaults.
package flagdefaults;

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsProvider;

public class FeatureFlagsOverrideAlt implements ReactNativeFeatureFlagsProvider {
    private final int kind;

    public FeatureFlagsOverrideAlt(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean enableFontScaleChangesUpdatingLayout() {
        return kind == 0;
    }

    @Override
    public boolean skipActivityIdentityAssertionOnHostPause() {
        return false;
    }
}
