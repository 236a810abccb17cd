// Stand-in for React Native's ReactNativeFeatureFlagsProvider: where feature-flag values come from.
package com.facebook.react.internal.featureflags;

public interface ReactNativeFeatureFlagsProvider {
    boolean enableFontScaleChangesUpdatingLayout();

    boolean skipActivityIdentityAssertionOnHostPause();
}
