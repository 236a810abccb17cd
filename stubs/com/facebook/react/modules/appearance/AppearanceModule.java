// Stand-in for React Native's AppearanceModule: tells JS the light or dark colour scheme.
package com.facebook.react.modules.appearance;

import android.content.Context;
import android.content.res.Configuration;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class AppearanceModule extends ReactContextBaseJavaModule {
    public static final String NAME = "Appearance";

    private String colorScheme;

    public AppearanceModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.colorScheme = colorSchemeForCurrentConfiguration(reactContext);
    }

    private static String colorSchemeForCurrentConfiguration(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES ? "dark" : "light";
    }

    /**
     * Returns the scheme cached at construction or at the last configuration change, where React
     * Native's reads the current configuration on each call and honours an override; no
     * setColorScheme exists here.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getColorScheme() {
        return colorScheme;
    }

    @ReactMethod
    public void addListener(String eventName) {
    }

    @ReactMethod
    public void removeListeners(double count) {
    }

    /** Emits appearanceChanged when the configuration's night mode changed the colour scheme. */
    public void onConfigurationChanged(Context currentContext) {
        String newColorScheme = colorSchemeForCurrentConfiguration(currentContext);
        if (!newColorScheme.equals(colorScheme)) {
            colorScheme = newColorScheme;
            ReactApplicationContext context = getReactApplicationContextIfActiveOrWarn();
            if (context != null) {
                WritableMap appearancePreferences = Arguments.createMap();
                appearancePreferences.putString("colorScheme", colorScheme);
                context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("appearanceChanged", appearancePreferences);
            }
        }
    }

    /** The colour scheme the module reports (read through a lazy value of the other build; identity of this accessor unsure). */
    public static String b(AppearanceModule module) {
        return module.getColorScheme();
    }

    @Override
    public String getName() {
        return NAME;
    }
}
