// Stand-in for DefaultItemAnimator's remove-animation listener: reports start and end of a holder's fade-out.
package widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class RemoveAnimationListener extends AnimatorListenerAdapter {
    private final ItemAnimatorImpl animator;
    private final ViewHolderBase holder;
    private final ViewPropertyAnimator viewAnimator;
    private final View view;

    public RemoveAnimationListener(ItemAnimatorImpl animator, ViewHolderBase holder, ViewPropertyAnimator viewAnimator, View view) {
        this.animator = animator;
        this.holder = holder;
        this.viewAnimator = viewAnimator;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        animator.dispatchRemoveStarting(holder);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        viewAnimator.setListener(null);
        view.setAlpha(1.0F);
        animator.dispatchRemoveFinished(holder);
        animator.removeAnimations.remove(holder);
        animator.dispatchFinishedWhenDone();
    }
}
