// Stand-in for Expo's NativeModulesProxy (the "NativeUnimoduleProxy" native module): it carries the Kotlin interop registry.
package expo.modules.adapters.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import expo.modules.kotlin.KotlinInteropModuleRegistry;

/**
 * Unlike Expo's proxy, this one exports no constants and no callMethod to JS.
 */
public class NativeModulesProxy extends ReactContextBaseJavaModule {
    public final KotlinInteropModuleRegistry kotlinInteropModuleRegistry;

    public NativeModulesProxy(ReactApplicationContext context, KotlinInteropModuleRegistry kotlinInteropModuleRegistry) {
        super(context);
        this.kotlinInteropModuleRegistry = kotlinInteropModuleRegistry;
    }

    @Override
    public String getName() {
        return "NativeUnimoduleProxy";
    }
}
