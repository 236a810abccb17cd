// Stand-in for React Native's BaseJavaModule: the base of Java native modules.
package com.facebook.react.bridge;

import java.util.Map;

public abstract class BaseJavaModule implements NativeModule {
    private final ReactApplicationContext reactApplicationContext;

    public BaseJavaModule() {
        this(null);
    }

    public BaseJavaModule(ReactApplicationContext reactContext) {
        this.reactApplicationContext = reactContext;
    }

    /** The constants JS reads once from the module; none unless a module says otherwise. */
    public Map<String, Object> getConstants() {
        return null;
    }

    @Override
    public void initialize() {
    }

    @Override
    public boolean canOverrideExistingModule() {
        return false;
    }

    @Override
    public void invalidate() {
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        if (reactApplicationContext == null) {
            throw new IllegalStateException("React Application Context is null.");
        }
        return reactApplicationContext;
    }

    protected final ReactApplicationContext getReactApplicationContextIfActiveOrWarn() {
        return reactApplicationContext != null && reactApplicationContext.hasActiveReactInstance()
                ? reactApplicationContext : null;
    }
}
