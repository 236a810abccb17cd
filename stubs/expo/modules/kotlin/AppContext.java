// Stand-in for Expo's expo.modules.kotlin.AppContext (the runtime context module functions run in); holds the React context.
package expo.modules.kotlin;

import android.content.Context;

public class AppContext {
    private final Context reactContext;

    public AppContext(Context reactContext) {
        this.reactContext = reactContext;
    }

    public Context getReactContext() {
        return reactContext;
    }
}
