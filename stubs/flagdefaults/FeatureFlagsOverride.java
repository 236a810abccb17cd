// Stand-in for React Native's new-architecture feature-flag defaults (invented name): kind 0 the canary release level, kind 1 the stable one.
package flagdefaults;

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsProvider;

import flags.FeatureFlagsHolder;

public class FeatureFlagsOverride implements ReactNativeFeatureFlagsProvider {
    /** The flags object the overrides are installed on. */
    public static final Object holder = FeatureFlagsHolder.accessor;

    private final int kind;

    public FeatureFlagsOverride(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean enableFontScaleChangesUpdatingLayout() {
        // Canary turns the font-scale relayout on; stable keeps the default.
        return kind == 0;
    }

    @Override
    public boolean skipActivityIdentityAssertionOnHostPause() {
        return false;
    }
}
