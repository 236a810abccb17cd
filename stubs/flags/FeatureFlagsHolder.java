// Stand-in for React Native's ReactNativeFeatureFlags holder (invented name): the one accessor the app reads flags through.
package flags;

public final class FeatureFlagsHolder {
    public static final FeatureFlagsOverride accessor = new FeatureFlagsOverride();

    private FeatureFlagsHolder() {
    }
}
