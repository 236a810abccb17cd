/*
 * Carries out one of two fragment manager operations chosen by kind, reading payload as a k0_2 or
 * as a StackScreenFragment to match.
 */
package nav.actions;

import com.swmansion.rnscreens.gamma.stack.screen.StackScreenFragment;

import g1.k0_2;
import g1.s0_2;
import g1.u0_2;

public final class ScreenDismissAction extends ScreenAction {
    public final int kind;
    public final Object payload;

    public ScreenDismissAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    // Kind 0 commits a transaction for the payload; any other kind pops the back stack to the screen's entry.
    @Override
    public final void execute(u0_2 fragmentManager, qn.d_2 executor) {
        switch (this.kind) {
            case 0:
                jl.i_2.f("executor", executor);
                g1.a_2 transaction = com.bumptech.glide.e_2.i(fragmentManager);
                // Kind 0 needs a k0_2 payload; anything else throws ClassCastException here.
                transaction.k(false, (k0_2) this.payload);
                transaction.e(true, true);
                return;
            default:
                jl.i_2.f("executor", executor);
                // Other kinds need a StackScreenFragment payload; the request passed to y carries
                // the manager, the fragment's screen key and -1.
                fragmentManager.y(new s0_2(fragmentManager, ((StackScreenFragment) this.payload).w0.getScreenKey(), -1), false);
                return;
        }
    }
}
