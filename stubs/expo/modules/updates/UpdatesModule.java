// Stand-in for expo-updates' UpdatesModule (an Expo module, host here): e() is the context its functions work in.
package expo.modules.updates;

import android.content.Context;

public class UpdatesModule {
    private final Context context;

    public UpdatesModule(Context context) {
        this.context = context;
    }

    /** context: the app context the module was created with */
    public Context e() {
        return context;
    }
}
