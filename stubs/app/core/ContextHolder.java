// Stand-in for expo-updates' EASClientID: holds the context whose preferences keep the EAS client id.
package app.core;

import android.content.Context;

public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
