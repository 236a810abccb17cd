// Stand-in for an obfuscated copy of AndroidX Activity's OnBackPressedDispatcher (d is onBackPressed, f updateBackInvokedCallbackState); hands on to the real one.
package e;

import androidx.activity.OnBackPressedDispatcher;

public class c0_2 {
    public final OnBackPressedDispatcher real;

    public c0_2(OnBackPressedDispatcher real) {
        this.real = real;
    }

    public final void d() {
        real.onBackPressed();
    }

    /** Re-registers the back-invoked callback when the enabled callbacks change. */
    public final void f() {
        real.updateBackInvokedCallbackState$activity_release();
    }
}
