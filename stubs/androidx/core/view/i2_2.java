// Stand-in for an obfuscated copy of AndroidX's WindowInsetsControllerCompat.Impl30, handing on to the real controller.
package androidx.core.view;

import android.view.Window;

public class i2_2 extends h2_2 {
    public i2_2(Window window, Object softwareKeyboardController) {
        super(window, softwareKeyboardController);
    }
}
