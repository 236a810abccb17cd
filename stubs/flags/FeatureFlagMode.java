// Stand-in for React Native's ReleaseLevel (invented name): which feature-flag set the app installs; stable unless changed.
package flags;

public enum FeatureFlagMode {
    EXPERIMENTAL,
    CANARY,
    STABLE;

    public static FeatureFlagMode mode = STABLE;
}
