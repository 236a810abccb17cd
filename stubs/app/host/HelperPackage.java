// Stand-in for Expo's ExpoModulesPackage under an invented name: the Expo packages (factories) are the host here, so none is listed and it adds no modules.
package app.host;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class HelperPackage implements ReactPackage {
    /** The Expo packages linked into the app. */
    public static final kotlin.Lazy<List<HostPackage>> factories = kotlin.LazyKt.lazy(Collections::emptyList);

    public HelperPackage() {
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
