// Stand-in for an obfuscated copy of Expo's AppContext (the module runtime a function is called in); it holds the React context.
package mi;

import com.facebook.react.bridge.ReactApplicationContext;

public class a_2 {
    public final ReactApplicationContext reactContext;

    public a_2(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }
}
