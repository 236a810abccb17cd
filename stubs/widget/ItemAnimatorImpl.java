// Stand-in for RecyclerView's DefaultItemAnimator as the shrunk build names its fields: pending lists, running batches, durations; the pending run is kind 8 of the merged runnable.
package widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Queues RecyclerView item animations and plays them with ViewPropertyAnimator as
 * DefaultItemAnimator does, but runPendingAnimations only passes the host list to another task
 * instead of starting the animations itself, and endAnimations clears the batch lists without
 * dispatching finish callbacks for their holders, as the library does.
 */
public class ItemAnimatorImpl extends ItemAnimatorBase {
    public long removeDuration = 120L;
    public long addDuration = 120L;
    public long moveDuration = 250L;
    public long changeDuration = 250L;
    public final ArrayList pendingRemovals = new ArrayList<>();
    public final ArrayList pendingAdditions = new ArrayList<>();
    public final ArrayList pendingMoves = new ArrayList<>();
    public final ArrayList pendingChanges = new ArrayList<>();
    public final ArrayList<ArrayList> additionsList = new ArrayList<>();
    public final ArrayList<ArrayList> movesList = new ArrayList<>();
    public final ArrayList<ArrayList> changesList = new ArrayList<>();
    public final ArrayList removeAnimations = new ArrayList<>();
    public final ArrayList addAnimations = new ArrayList<>();
    public final ArrayList moveAnimations = new ArrayList<>();
    public final ArrayList changeAnimations = new ArrayList<>();

    /**
     * These getters read this class's own fields, so the inherited setRemoveDuration and the other
     * duration setters never change what they return; in the library each setter and getter share
     * one field.
     */
    @Override
    public long getRemoveDuration() {
        return removeDuration;
    }

    @Override
    public long getAddDuration() {
        return addDuration;
    }

    @Override
    public long getMoveDuration() {
        return moveDuration;
    }

    @Override
    public long getChangeDuration() {
        return changeDuration;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().cancel();
        pendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().cancel();
        holder.itemView.setAlpha(0.0F);
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        view.animate().cancel();
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        if (deltaX != 0) {
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        pendingMoves.add(newMoveInfo((ViewHolderBase) holder, fromX, fromY, toX, toY));
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        oldHolder.itemView.animate().cancel();
        // The new holder only gets alpha 0 here. The library also sets its translation to minus
        // the move delta, so a change from x 0 to x 40 would start it at -40; here it starts at
        // its final spot.
        if (newHolder != null) {
            newHolder.itemView.animate().cancel();
            newHolder.itemView.setAlpha(0.0F);
        }
        pendingChanges.add(newChangeInfo((ViewHolderBase) oldHolder, (ViewHolderBase) newHolder, fromX, fromY, toX, toY));
        return true;
    }

    /** The move record a subclass's pending run reads. */
    protected MoveInfo newMoveInfo(ViewHolderBase holder, int fromX, int fromY, int toX, int toY) {
        return new MoveInfo(holder, fromX, fromY, toX, toY);
    }

    /** The change record a subclass's pending run reads. */
    protected ChangeInfo newChangeInfo(ViewHolderBase oldHolder, ViewHolderBase newHolder, int fromX, int fromY, int toX, int toY) {
        return new ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY);
    }

    /** The list the pending holders sit in, or null. */
    protected RecyclerView pendingHost() {
        RecyclerView host = null;
        for (ArrayList list : new ArrayList[] {pendingRemovals, pendingAdditions}) {
            for (Object holder : list) {
                if (((ViewHolderBase) holder).itemView.getParent() instanceof RecyclerView) {
                    host = (RecyclerView) ((ViewHolderBase) holder).itemView.getParent();
                }
            }
        }
        for (Object move : pendingMoves) {
            if (((MoveInfo) move).holder.itemView.getParent() instanceof RecyclerView) {
                host = (RecyclerView) ((MoveInfo) move).holder.itemView.getParent();
            }
        }
        for (Object change : pendingChanges) {
            if (((ChangeInfo) change).holder.itemView.getParent() instanceof RecyclerView) {
                host = (RecyclerView) ((ChangeInfo) change).holder.itemView.getParent();
            }
        }
        return host;
    }

    /** The pending batch runs as kind 8 of the merged runnable, on the list the holders sit in. */
    @Override
    public void runPendingAnimations() {
        RecyclerView host = null;
        for (ArrayList list : new ArrayList[] {pendingRemovals, pendingAdditions}) {
            for (Object holder : list) {
                if (((ViewHolderBase) holder).itemView.getParent() instanceof RecyclerView) {
                    host = (RecyclerView) ((ViewHolderBase) holder).itemView.getParent();
                }
            }
        }
        for (Object move : pendingMoves) {
            if (((MoveInfo) move).holder.itemView.getParent() instanceof RecyclerView) {
                host = (RecyclerView) ((MoveInfo) move).holder.itemView.getParent();
            }
        }
        for (Object change : pendingChanges) {
            if (((ChangeInfo) change).holder.itemView.getParent() instanceof RecyclerView) {
                host = (RecyclerView) ((ChangeInfo) change).holder.itemView.getParent();
            }
        }
        if (host != null) {
            new app.measurement.DeferredTask(8, host).run();
        }
    }

    void animateMoveImpl(MoveInfo move) {
        ViewHolderBase holder = move.holder;
        View view = holder.itemView;
        ViewPropertyAnimator animation = view.animate();
        moveAnimations.add(holder);
        animation.translationX(0.0F).translationY(0.0F).setDuration(moveDuration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                dispatchMoveStarting(holder);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animation.setListener(null);
                view.setTranslationX(0.0F);
                view.setTranslationY(0.0F);
                dispatchMoveFinished(holder);
                moveAnimations.remove(holder);
                dispatchFinishedWhenDone();
            }
        }).start();
    }

    void animateChangeImpl(ChangeInfo change) {
        // The old view's translation animates to 0 here, whereas the library slides it by toX
        // minus fromX and toY minus fromY while it fades out.
        fade(change.holder, 0.0F, true);
        if (change.newHolder != null) {
            fade(change.newHolder, 1.0F, false);
        }
    }

    private void fade(ViewHolderBase holder, float alpha, boolean oldItem) {
        View view = holder.itemView;
        ViewPropertyAnimator animation = view.animate().setDuration(changeDuration);
        changeAnimations.add(holder);
        animation.translationX(0.0F).translationY(0.0F).alpha(alpha).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                dispatchChangeStarting(holder, oldItem);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animation.setListener(null);
                view.setAlpha(1.0F);
                view.setTranslationX(0.0F);
                view.setTranslationY(0.0F);
                dispatchChangeFinished(holder, oldItem);
                changeAnimations.remove(holder);
                dispatchFinishedWhenDone();
            }
        }).start();
    }

    void animateAddImpl(ViewHolderBase holder) {
        View view = holder.itemView;
        ViewPropertyAnimator animation = view.animate();
        addAnimations.add(holder);
        animation.alpha(1.0F).setDuration(addDuration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                dispatchAddStarting(holder);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animation.setListener(null);
                view.setAlpha(1.0F);
                dispatchAddFinished(holder);
                addAnimations.remove(holder);
                dispatchFinishedWhenDone();
            }
        }).start();
    }

    void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().cancel();
        holder.itemView.setAlpha(1.0F);
        holder.itemView.setTranslationX(0.0F);
        holder.itemView.setTranslationY(0.0F);
        if (pendingRemovals.remove(holder)) {
            dispatchRemoveFinished(holder);
        }
        if (pendingAdditions.remove(holder)) {
            dispatchAddFinished(holder);
        }
        pendingMoves.removeIf(move -> ((MoveInfo) move).holder == holder);
        pendingChanges.removeIf(change -> ((ChangeInfo) change).holder == holder || ((ChangeInfo) change).newHolder == holder);
        dispatchFinishedWhenDone();
    }

    @Override
    public void endAnimations() {
        ArrayList<RecyclerView.ViewHolder> holders = new ArrayList<>();
        for (Object holder : pendingRemovals) {
            holders.add((RecyclerView.ViewHolder) holder);
        }
        for (Object holder : pendingAdditions) {
            holders.add((RecyclerView.ViewHolder) holder);
        }
        for (Object move : pendingMoves) {
            holders.add(((MoveInfo) move).holder);
        }
        for (Object change : pendingChanges) {
            // Only each pending change's old holder is collected, so a change's new holder keeps
            // the alpha 0 set in animateChange; the library resets both holders to alpha 1.
            holders.add(((ChangeInfo) change).holder);
        }
        for (ArrayList list : new ArrayList[] {removeAnimations, addAnimations, moveAnimations, changeAnimations}) {
            for (Object holder : new ArrayList<>(list)) {
                ((RecyclerView.ViewHolder) holder).itemView.animate().cancel();
            }
        }
        for (RecyclerView.ViewHolder holder : holders) {
            endAnimation(holder);
        }
        additionsList.clear();
        movesList.clear();
        changesList.clear();
        dispatchAnimationsFinished();
    }

    @Override
    public boolean isRunning() {
        return !pendingAdditions.isEmpty() || !pendingChanges.isEmpty() || !pendingMoves.isEmpty()
                || !pendingRemovals.isEmpty() || !moveAnimations.isEmpty() || !removeAnimations.isEmpty()
                || !addAnimations.isEmpty() || !changeAnimations.isEmpty() || !movesList.isEmpty()
                || !additionsList.isEmpty() || !changesList.isEmpty();
    }
}
