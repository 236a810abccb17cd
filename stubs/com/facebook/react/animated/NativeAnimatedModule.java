// Stand-in for React Native's NativeAnimatedModule: the native driver of JS animations (its node graph runs in the host).
package com.facebook.react.animated;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class NativeAnimatedModule extends ReactContextBaseJavaModule {
    public static final String NAME = "NativeAnimatedModule";

    public NativeAnimatedModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return NAME;
    }

    /** The buildReadableArray block that lists the given view tags. */
    public static Object a(java.util.HashSet tags, com.facebook.react.bridge.ReadableArrayBuilder builder) {
        for (Object tag : tags) {
            builder.add(((Number) tag).intValue());
        }
        return kotlin.Unit.INSTANCE;
    }
}
