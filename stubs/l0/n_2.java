// Stand-in for an obfuscated copy of AndroidX core's AccessibilityViewCommand (f is perform; its unused arguments dropped).
package l0;

import android.view.View;

public interface n_2 {
    boolean f(View view);
}
