// Stand-in for RecyclerView's DefaultItemAnimator (the second build's name): its pending run is kind 27 of the merged runnable and its records are this build's MoveInfo/ChangeInfo.
package itemanim;

import androidx.recyclerview.widget.RecyclerView;

import widget.ViewHolderBase;

public class DefaultAnimator extends widget.ItemAnimatorImpl {
    @Override
    protected widget.MoveInfo newMoveInfo(ViewHolderBase holder, int fromX, int fromY, int toX, int toY) {
        return new MoveInfo(holder, fromX, fromY, toX, toY);
    }

    @Override
    protected widget.ChangeInfo newChangeInfo(ViewHolderBase oldHolder, ViewHolderBase newHolder, int fromX, int fromY, int toX, int toY) {
        return new ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY);
    }

    @Override
    public void runPendingAnimations() {
        RecyclerView host = pendingHost();
        if (host != null) {
            new app.task.DispatchRunnable(27, host).run();
        }
    }
}
