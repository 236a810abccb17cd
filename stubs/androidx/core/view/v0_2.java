// Stand-in for an obfuscated copy of AndroidX ViewCompat: a = its map of views to their property animators.
package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

public final class v0_2 {
    private v0_2() {
    }

    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> a = new WeakHashMap<>();
}
