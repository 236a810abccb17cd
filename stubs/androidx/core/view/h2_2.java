// Stand-in for an obfuscated copy of AndroidX's WindowInsetsControllerCompat.Impl20 (x = transient bars by swipe, l = hide, y = show), handing on to the real controller.
package androidx.core.view;

import android.view.Window;

public class h2_2 {
    protected final Window window;
    protected final WindowInsetsControllerCompat controller;

    public h2_2(Window window, Object softwareKeyboardController) {
        this.window = window;
        this.controller = new WindowInsetsControllerCompat(window, window.getDecorView());
    }

    /** setSystemBarsBehavior(BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE) */
    public void x() {
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    /** hide(types) */
    public void l(int types) {
        controller.hide(types);
    }

    /** show(types) */
    public void y(int types) {
        controller.show(types);
    }
}
