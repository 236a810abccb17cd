// Stand-in for React Native's DeviceEventManagerModule: the core module behind device events (RCTDeviceEventEmitter).
package com.facebook.react.modules.core;

import android.net.Uri;

import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class DeviceEventManagerModule extends ReactContextBaseJavaModule {
    public static final String NAME = "DeviceEventManager";

    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }

    private final Runnable invokeDefaultBackPressRunnable;

    /**
     * Takes a plain Runnable, where React Native's constructor takes a
     * DefaultHardwareBackBtnHandler; with null, invokeDefaultBackPressHandler does nothing.
     */
    public DeviceEventManagerModule(ReactApplicationContext reactContext, Runnable backBtnHandler) {
        super(reactContext);
        this.invokeDefaultBackPressRunnable = backBtnHandler;
    }

    public void emitHardwareBackPressed() {
        getReactApplicationContext().getJSModule(RCTDeviceEventEmitter.class).emit("hardwareBackPress", null);
    }

    public void emitNewIntentReceived(Uri uri) {
        com.facebook.react.bridge.WritableMap map = com.facebook.react.bridge.Arguments.createMap();
        map.putString("url", uri.toString());
        getReactApplicationContext().getJSModule(RCTDeviceEventEmitter.class).emit("url", map);
    }

    @ReactMethod
    public void invokeDefaultBackPressHandler() {
        if (invokeDefaultBackPressRunnable != null) {
            com.facebook.react.bridge.UiThreadUtil.runOnUiThread(invokeDefaultBackPressRunnable);
        }
    }

    @Override
    public String getName() {
        return NAME;
    }
}
