// Stand-in for React Native's ToastModule ("ToastAndroid"); b is the body of showWithGravity it posts to the UI thread.
package com.facebook.react.modules.toast;

import android.widget.Toast;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class ToastModule extends ReactContextBaseJavaModule {
    public static final String NAME = "ToastAndroid";

    public ToastModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return NAME;
    }

    /** showWithGravity's UI-thread step: the toast with its duration and gravity. */
    public static void b(ToastModule module, String message, int duration, int gravity) {
        Toast toast = Toast.makeText(module.getReactApplicationContext(), message, duration);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
