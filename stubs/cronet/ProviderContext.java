// Stand-in for Cronet's provider context (Cronet host): the Android context providers are created for.
package cronet;

import android.content.Context;

public class ProviderContext {
    public final Context context;

    public ProviderContext(Context context) {
        this.context = context;
    }
}
