// Stand-in for RecyclerView's SimpleItemAnimator as the shrunk build names it; extends the real one.
package widget;

import androidx.recyclerview.widget.SimpleItemAnimator;

public abstract class ItemAnimatorBase extends SimpleItemAnimator {
}
