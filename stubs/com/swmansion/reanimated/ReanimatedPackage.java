// Stand-in for Reanimated's package; its native runtime is a host here, so it adds no modules; a is getReactModuleInfoProvider's lambda.
package com.swmansion.reanimated;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReanimatedPackage implements ReactPackage {
    public ReanimatedPackage() {
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    /** getReactModuleInfoProvider's lambda: the provider hands back the module info map it closed over. */
    public static Map a(HashMap reactModuleInfoMap) {
        return reactModuleInfoMap;
    }
}
