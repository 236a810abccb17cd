// Stand-in for React Native's ReactInstance: the JS instance (a host here); calls into JS are printed (device events as events), bundle loads recorded.
package com.facebook.react.runtime;

import android.content.res.AssetManager;

import com.facebook.react.bridge.NativeArray;

public class ReactInstance {
    private String loadedBundle;

    /** The view manager resolver (mViewManagerResolver). */
    public final ViewManagerNames d = new ViewManagerNames();

    /** The instance's bridgeless context (a_2), whose l is its source URL (mSourceURL). */
    public final BridgelessContext a_2 = new BridgelessContext();

    public static final class BridgelessContext {
        public final java.util.concurrent.atomic.AtomicReference<String> l = new java.util.concurrent.atomic.AtomicReference<>();
    }

    public void callFunctionOnModule(String moduleName, String methodName, NativeArray args) {
        BridgeDispatcher.jsModuleCall(moduleName, methodName, args.toArrayList().toArray());
    }

    public String getLoadedBundle() {
        return loadedBundle;
    }

    /** loadScriptFromAssets(assetManager, assetURL) */
    public static void a(ReactInstance instance, AssetManager assetManager, String assetURL) {
        instance.loadedBundle = assetURL;
    }

    /** loadScriptFromFile(fileName, sourceURL) */
    public static void b(ReactInstance instance, String fileName, String sourceURL) {
        instance.loadedBundle = sourceURL;
    }
}
