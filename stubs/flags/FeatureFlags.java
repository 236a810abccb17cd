// Stand-in for React Native's DefaultNewArchitectureEntryPoint (invented name): loads the new-architecture native defaults (a host here).
package flags;

import com.facebook.soloader.SoLoader;

public final class FeatureFlags {
    private static volatile boolean initialized;

    private FeatureFlags() {
    }

    public static void initialize() {
        SoLoader.loadLibrary("react_newarchdefaults");
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
