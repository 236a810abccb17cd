// Stand-in for react-native-screens' ScreenStackFragment (h0 its view and its insets listener step, M0 its coordinator layout, a0 view animation event, b0 its fragment manager).
package com.swmansion.rnscreens;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import draw.order.e_2;

public class ScreenStackFragment extends Fragment implements xf.b0_2 {
    public View h0;
    public e_2 M0;
    public boolean animating;
    private final xf.q_2 manager;

    public ScreenStackFragment(xf.q_2 manager) {
        this.manager = manager;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        h0 = view;
    }

    /** dispatchViewAnimationEvent: false when the view animation starts, true when it ends. */
    public void a0(boolean animationEnd) {
        animating = !animationEnd;
    }

    public final xf.q_2 b0() {
        return manager;
    }

    /** The insets listener step: keeps the screen's content above the keyboard or navigation bar. */
    public void h0(WindowInsetsCompat insets) {
        View view = h0;
        if (view == null) {
            return;
        }
        int bottom = Math.max(insets.getInsets(WindowInsetsCompat.Type.ime()).bottom, insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
    }
}
