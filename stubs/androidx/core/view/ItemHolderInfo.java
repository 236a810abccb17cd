// Stand-in for RecyclerView's ItemAnimator.ItemHolderInfo under a recovered name (left, top, right, bottom): extends the real one.
package androidx.core.view;

import androidx.recyclerview.widget.RecyclerView;

public class ItemHolderInfo extends RecyclerView.ItemAnimator.ItemHolderInfo {
}
