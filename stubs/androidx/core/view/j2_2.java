// Stand-in for an obfuscated copy of AndroidX's WindowInsetsControllerCompat.Impl35, handing on to the real controller.
package androidx.core.view;

import android.view.Window;

public class j2_2 extends i2_2 {
    public j2_2(Window window, Object softwareKeyboardController) {
        super(window, softwareKeyboardController);
    }
}
