// Stand-in for Expo's ExpoBridgeModule (a is the lazy initializer of its app context).
package expo.modules.kotlin;

import com.facebook.react.bridge.ReactApplicationContext;

public class ExpoBridgeModule {
    public final ReactApplicationContext reactContext;

    public ExpoBridgeModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    public static re.a a(ExpoBridgeModule module) {
        return new re.a();
    }
}
