// Stand-in for React Native's ThemedReactContext: the context a view manager's views get, tied to one surface.
package com.facebook.react.uimanager;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;

public class ThemedReactContext extends m0_2 {
    public ThemedReactContext(ReactApplicationContext reactApplicationContext, Context base, String moduleName, int surfaceId) {
        super(reactApplicationContext, base, moduleName, surfaceId);
    }

    public ThemedReactContext(ReactApplicationContext reactApplicationContext, Context base) {
        this(reactApplicationContext, base, null, -1);
    }
}
