// Stand-in for React Native's DevLoadingModule: the development "loading" banner; a release host shows none, so hiding it (b) has nothing to hide.
package com.facebook.react.modules.devloading;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class DevLoadingModule extends ReactContextBaseJavaModule {
    public static final String NAME = "DevLoadingView";

    public DevLoadingModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return NAME;
    }

    /** hide's UI-thread step. */
    public static void b(DevLoadingModule module) {
    }
}
