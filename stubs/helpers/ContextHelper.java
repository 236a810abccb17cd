// Stand-in for a library's context holder (the application context and a kind tag).
package helpers;

import android.content.Context;

public class ContextHelper {
    public final Context context;
    public final int kind;

    public ContextHelper(Context context, int kind) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.kind = kind;
    }
}
