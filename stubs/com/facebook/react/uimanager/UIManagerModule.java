// Stand-in for React Native's UIManagerModule (the old-architecture "UIManager" module) and its UI implementation.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class UIManagerModule extends ReactContextBaseJavaModule {
    public static final String NAME = "UIManager";
    private final Object uiImplementation;

    /**
     * Stores the passed implementation; React Native builds its own from view managers.
     */
    public UIManagerModule(ReactApplicationContext reactContext, Object uiImplementation) {
        super(reactContext);
        this.uiImplementation = uiImplementation;
    }

    @Override
    public String getName() {
        return NAME;
    }

    public Object getUIImplementation() {
        return uiImplementation;
    }
}
