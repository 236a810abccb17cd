// Stand-in for an obfuscated copy of React Native's ThemedReactContext (its app context under the field name x).
package com.facebook.react.uimanager;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;

public class m0_2 extends l0_2 {
    public final ReactApplicationContext x;

    public m0_2(ReactApplicationContext reactApplicationContext, Context base, String moduleName, int surfaceId) {
        super(reactApplicationContext, base, moduleName, surfaceId);
        this.x = reactApplicationContext;
    }
}
