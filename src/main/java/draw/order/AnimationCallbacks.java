/*
 * One AnimationListener serves three kinds of animation, chosen by kind, and casts target to the
 * view type matching that kind. For kind 0, a screen transition, onAnimationStart calls a0(false)
 * on the screen's fragment. onAnimationEnd calls a0(true), finalizes the container's view
 * transition and runs a pending fragment transaction. Kind 1 either restarts the refresh spinner
 * and notifies the listener, or calls l(). Any other kind chains a 150 ms follow-up animation on
 * the circle view. A target that does not match its kind fails with ClassCastException.
 */
package draw.order;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;

import com.facebook.react.uimanager.m0_2;
import com.facebook.react.views.swiperefresh.SwipeRefreshLayoutManager;
import com.swmansion.rnscreens.ScreenStackFragment;

import draw.order.e_2;

import jl.i_2;

import s4.f_2;
import s4.j_2;
import s4.l;

import xf.g0;
import xf.q_2;

import app.dispatch.d_2;

public final class AnimationCallbacks implements Animation.AnimationListener {
    // 0: screen coordinator layout, 1: refresh start, other: refresh scale-down.
    public final int kind;
    /**
     * Cast in each callback to the type that kind requires.
     */
    public final ViewGroup target;

    public AnimationCallbacks(ViewGroup viewGroup, int i) {
        this.kind = i;
        this.target = viewGroup;
    }

    private void onEnd(Animation animation) {

    }

    private void onRepeat(Animation animation) {

    }

    private void onStart(Animation animation) {

    }

    private void onStop(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (kind) {
            case 0:
                i_2.f("animation", animation);
                e_2 screen = (e_2) target;
                // Turns a blocking flag into a needs-finalization flag, so this screen no longer
                // blocks the finalization step below.
                if (screen.getBlockFrameworkTransitionFinalization$react_native_screens_release()) {
                    screen.setBlockFrameworkTransitionFinalization$react_native_screens_release(false);
                    screen.setNeedsTransitionFinalization$react_native_screens_release(true);
                }

                ScreenStackFragment fragment = screen.getFragment$react_native_screens_release();
                // Pairs with the a0(false) call made when the animation starts.
                fragment.a0(true);

                View view = fragment.h0;
                ViewParent parent;
                if (view != null) {
                    parent = view.getParent();
                } else {
                    parent = null;
                }
                // Finalization runs only when the fragment's view sits directly in a g0 container;
                // the transaction step below runs either way.
                if (parent instanceof g0) {
                    g0 container = (g0) parent;
                    e_2 coordinatorLayout = fragment.M0;
                    if (coordinatorLayout != null) {
                        if (!container.N) {
                            container.k();
                        }
                        if (coordinatorLayout.getNeedsTransitionFinalization$react_native_screens_release()) {
                            // Needing finalization while still blocking it is an inconsistent
                            // state, so this throws instead of ending the transition.
                            if (coordinatorLayout.getBlockFrameworkTransitionFinalization$react_native_screens_release()) {
                                throw new IllegalStateException("[RNScreens] Attempt to finalize transition on view that blocks the action!");
                            }
                            container.endViewTransition(coordinatorLayout);
                        }
                    } else {
                        // If i_2.l returns, throw null raises NullPointerException.
                        i_2.l("coordinatorLayout");
                        throw null;
                    }
                }

                q_2 transaction = fragment.b0();
                // Q is cleared before q_2.a runs, so each setting of Q triggers at most one run.
                if (transaction.Q) {
                    transaction.Q = false;
                    q_2.a(transaction);
                }
                // Reset on every path through kind 0.
                screen.setNeedsTransitionFinalization$react_native_screens_release(false);
                break;
            case 1:
                l refreshLayout = (nb.a_2) target;

                // When C is set, the spinner restarts at full alpha, 255. The listener is notified
                // only if h0 is also set and y is non-null. N then records the circle view's
                // current top.
                if (refreshLayout.C) {
                    refreshLayout.c0.setAlpha(255);
                    refreshLayout.c0.start();
                    if (refreshLayout.h0) {
                        j_2 refreshListener = refreshLayout.y;
                        if (refreshListener != null) {
                            d_2 listener = (d_2) refreshListener;
                            SwipeRefreshLayoutManager.a((m0_2) listener.y, (nb.a_2) listener.C);
                        }
                    }
                    refreshLayout.N = refreshLayout.T.getTop();
                } else {
                    refreshLayout.l();
                }
                break;
            default:
                // A new 150 ms f_2 animation starts on T, after T.x is cleared and T's running
                // animation is removed.
                l layout = (l) target;
                layout.e0 = new f_2(layout, 1);
                layout.e0.setDuration(150L);

                s4.a_2 circleView = layout.T;
                circleView.x = null;
                circleView.clearAnimation();

                layout.T.startAnimation(layout.e0);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // Kinds other than 0 ignore repeats.
        switch (kind) {
            case 0:
                i_2.f("animation", animation);
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Kinds other than 0 do nothing on start.
        switch (kind) {
            case 0:
                i_2.f("animation", animation);
                e_2 screenView = (e_2) target;

                screenView.getFragment$react_native_screens_release().a0(false);
                break;
        }
    }
}
