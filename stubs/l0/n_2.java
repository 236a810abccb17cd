// Stand-in for an obfuscated copy of AndroidX core's AccessibilityViewCommand (perform, its unused arguments dropped; the two builds name it f and a: an implementer overrides one, and each hands on to the other).
package l0;

import android.view.View;

public interface n_2 {
    default boolean f(View view) {
        return a(view);
    }

    default boolean a(View view) {
        return f(view);
    }
}
