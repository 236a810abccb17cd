// Stand-in for Reanimated's keyboard WindowsInsetsManager: keeps the root content view clear of the system bars (b is its insets listener, c the posted layout step).
package com.swmansion.reanimated.keyboard;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class WindowsInsetsManager {
    public final View rootView;
    public boolean isStatusBarTranslucent;
    public boolean isNavigationBarTranslucent;

    public WindowsInsetsManager(View rootView) {
        this.rootView = rootView;
    }

    /** The insets listener: lets the view apply the insets, then posts the root margins for them. */
    public static WindowInsetsCompat b(WindowsInsetsManager manager, View view, WindowInsetsCompat insets) {
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);
        int paddingTop = applied.getInsets(WindowInsetsCompat.Type.systemBars()).top;
        int paddingBottom = applied.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        new Handler(Looper.getMainLooper()).post(() -> c(manager, paddingTop, paddingBottom));
        return applied;
    }

    /** Lays the root view out between the bars, or edge to edge when the status bar is translucent. */
    public static void c(WindowsInsetsManager manager, int paddingTop, int paddingBottom) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        if (manager.isStatusBarTranslucent) {
            params.setMargins(0, 0, 0, 0);
        } else {
            params.setMargins(0, paddingTop, 0, paddingBottom);
        }
        manager.rootView.setLayoutParams(params);
    }
}
