/*
 * Puts one StackScreenFragment into a fragment transaction built for the given manager, optionally
 * naming a back stack entry after the fragment's screen key, and finishes with transaction.e(true,
 * true).
 */
package nav.actions;

import com.swmansion.rnscreens.gamma.stack.screen.StackScreenFragment;

import g1.d1_2;
import g1.u0_2;

public final class ScreenAddAction extends ScreenAction {
    public final StackScreenFragment fragment;
    public final int transitionId;
    public final boolean addToBackStack;

    public ScreenAddAction(StackScreenFragment fragment, int transitionId, boolean addToBackStack) {
        this.fragment = fragment;
        this.transitionId = transitionId;
        this.addToBackStack = addToBackStack;
    }

    @Override
    public final void execute(u0_2 fragmentManager, qn.d_2 executor) {
        jl.i_2.f("executor", executor);
        g1.a_2 transaction = com.bumptech.glide.e_2.i(fragmentManager);
        if (this.addToBackStack) {
            String screenKey = this.fragment.w0.getScreenKey();
            // Back stack use fails fast with IllegalStateException when the transaction's h flag
            // is false; otherwise g is set and i holds the screen key.
            if (!transaction.h) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            transaction.g = true;
            transaction.i = screenKey;
        }
        transaction.h(this.transitionId, this.fragment, null);
        u0_2 attachedManager = this.fragment.T;
        // A fragment already held by another manager is rejected before the d1_2 op is added, as
        // the setPrimaryNavigation message states; a fragment with no manager yet passes.
        if (attachedManager != null && attachedManager != transaction.r) {
            throw new IllegalStateException("Cannot setPrimaryNavigation for Fragment attached to a different FragmentManager. Fragment "
                    + this.fragment.toString() + " is already attached to a FragmentManager.");
        }
        transaction.b(new d1_2(8, this.fragment));
        transaction.e(true, true);
    }
}
