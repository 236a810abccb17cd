// Stand-in for RecyclerView's DefaultItemAnimator bookkeeping: pending additions, removals and moves; a move starts translated at its old place.
package recycler;

import android.view.View;

import java.util.ArrayList;

public class DefaultAnimator {
    /** One pending move of a holder from (fromX, fromY) to (toX, toY). */
    public static class MoveInfo {
        public final ViewHolder holder;
        public final int fromX;
        public final int fromY;
        public final int toX;
        public final int toY;

        MoveInfo(ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    public final ArrayList<ViewHolder> pendingAdditions = new ArrayList<>();
    public final ArrayList<ViewHolder> pendingRemovals = new ArrayList<>();
    public final ArrayList<MoveInfo> pendingMoves = new ArrayList<>();

    /**
     * DefaultItemAnimator's version also restores the default interpolator and ends the holder's
     * animations, resetting alpha and dispatching finish callbacks; this stub only cancels and
     * drops pending entries.
     */
    public void resetAnimation(ViewHolder holder) {
        holder.itemView.animate().cancel();
        pendingAdditions.remove(holder);
        pendingRemovals.remove(holder);
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            if (pendingMoves.get(i).holder == holder) {
                View view = holder.itemView;
                view.setTranslationX(0f);
                view.setTranslationY(0f);
                pendingMoves.remove(i);
            }
        }
    }

    /** Queues a move; false when there is nothing to animate. */
    public boolean animateMove(ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        resetAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        if (deltaX == 0 && deltaY == 0) {
            // The library dispatches move-finished before returning false here; this stub does
            // not.
            return false;
        }
        if (deltaX != 0) {
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        pendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
        return true;
    }
}
