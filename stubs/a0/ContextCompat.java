// Stand-in for a readable-named copy of AndroidX ContextCompat (the a0 copy): hands on to the real one.
package a0;

import android.content.Context;

public final class ContextCompat {
    private ContextCompat() {}

    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }
}
