// Stand-in for DefaultItemAnimator's batch runnables: kind 0 runs a batch of moves, 1 of changes, 2 of additions, then drops the batch.
package widget;

import java.util.ArrayList;

public class PendingAnimationRunner implements Runnable {
    private final ItemAnimatorImpl animator;
    private final ArrayList list;
    private final int kind;

    public PendingAnimationRunner(ItemAnimatorImpl animator, ArrayList list, int kind) {
        this.animator = animator;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (Object item : list) {
            if (kind == 0) {
                animator.animateMoveImpl((MoveInfo) item);
            } else if (kind == 1) {
                animator.animateChangeImpl((ChangeInfo) item);
            } else {
                animator.animateAddImpl((ViewHolderBase) item);
            }
        }
        list.clear();
        if (kind == 0) {
            animator.movesList.remove(list);
        } else if (kind == 1) {
            animator.changesList.remove(list);
        } else {
            animator.additionsList.remove(list);
        }
    }
}
