// Stand-in for an obfuscated copy of Expo's ExpoModulesPackage: the Expo packages (b) are the host here, so none is listed and it adds no modules; it builds the AppContext the Expo runtime keeps for the React context.
package fh;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class a_2 implements ReactPackage {
    /** The Expo packages linked into the app (ExpoModulesPackage.packageList). */
    public static final kotlin.Lazy<List<qh.b_2>> b = kotlin.LazyKt.lazy(Collections::emptyList);

    public a_2() {
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        new expo.modules.kotlin.AppContext(reactContext);
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
