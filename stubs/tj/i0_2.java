// Stand-in for an obfuscated copy of Expo's ReactNativeHostHandler: hooks an Expo package runs around the React host (a is the handler's own value).
package tj;

import com.facebook.react.bridge.ReactContext;

public abstract class i0_2 {
    public final Object a;

    protected i0_2(Object a) {
        this.a = a;
    }

    /** onDidCreateReactInstance(useDeveloperSupport, context) */
    public void onDidCreateReactInstance(boolean useDeveloperSupport, ReactContext context) {
    }
}
