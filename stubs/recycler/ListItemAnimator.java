// Stand-in for RecyclerView's DefaultItemAnimator as the second build names it: the first build's ItemAnimatorImpl plus resetAnimation.
package recycler;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

import widget.ItemAnimatorImpl;

public class ListItemAnimator extends ItemAnimatorImpl {
    private static android.animation.TimeInterpolator defaultInterpolator;

    /** Puts the default interpolator back on the holder's view and ends what runs or waits for it. */
    public void resetAnimation(RecyclerView.ViewHolder holder) {
        if (defaultInterpolator == null) {
            defaultInterpolator = new ValueAnimator().getInterpolator();
        }
        holder.itemView.animate().setInterpolator(defaultInterpolator);
        endAnimation(holder);
    }
}
