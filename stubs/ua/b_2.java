// Stand-in for an obfuscated React Native runtime package, the first of the app's list (MainReactPackage: the core modules are the host here; of its view managers it adds the text input).
package ua;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class b_2 implements ReactPackage {
    public b_2() {
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.singletonList(new com.facebook.react.views.textinput.ReactTextInputManager());
    }
}
