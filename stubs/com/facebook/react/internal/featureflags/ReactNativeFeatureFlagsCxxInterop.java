// Stand-in for React Native's ReactNativeFeatureFlagsCxxInterop: installs the feature-flag provider the accessor reads.
package com.facebook.react.internal.featureflags;

import flags.FeatureFlagsHolder;

public final class ReactNativeFeatureFlagsCxxInterop {
    private ReactNativeFeatureFlagsCxxInterop() {
    }

    public static void override(ReactNativeFeatureFlagsProvider provider) {
        FeatureFlagsHolder.accessor.override(provider);
    }

    public static void dangerouslyReset() {
        FeatureFlagsHolder.accessor.dangerouslyReset();
    }
}
