// Stand-in for Expo's AppContext under the other build's name (a host here): the runtime context a module's views are created in.
package modules;

import android.content.Context;

public class AppContext extends expo.modules.kotlin.AppContext {
    public AppContext(Context reactContext) {
        super(reactContext);
    }
}
