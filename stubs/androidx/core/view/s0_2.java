// Stand-in for an obfuscated copy of AndroidX ViewCompat: a is its shared view-state map, b(view) is animate(view).
package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

public final class s0_2 {
    public static final WeakHashMap a = new WeakHashMap();

    private s0_2() {
    }

    /** animate */
    public static z0_2 b(View view) {
        return new z0_2(ViewCompat.animate(view));
    }
}
