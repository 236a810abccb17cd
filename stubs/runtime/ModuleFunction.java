// Stand-in for Expo's AppContext under the other build's invented name (a host here): the runtime context a module's views are created in.
package runtime;

import android.content.Context;

public class ModuleFunction extends expo.modules.kotlin.AppContext {
    public ModuleFunction(Context reactContext) {
        super(reactContext);
    }
}
