// Stand-in for an obfuscated copy of React Native's ThemedReactContext (its app context under the field name k).
package com.facebook.react.uimanager;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

public class l0_2 extends ReactContext {
    public final ReactApplicationContext k;
    private final String moduleName;
    private final int surfaceId;

    public l0_2(ReactApplicationContext reactApplicationContext, Context base, String moduleName, int surfaceId) {
        super(base);
        this.k = reactApplicationContext;
        this.moduleName = moduleName;
        this.surfaceId = surfaceId;
    }

    @Override
    protected ReactContext moduleContext() {
        return k;
    }

    public ReactApplicationContext getReactApplicationContext() {
        return k;
    }

    public int getSurfaceId() {
        return surfaceId;
    }

    public String getModuleName() {
        return moduleName;
    }
}
