// Stand-in for RecyclerView's ViewHolder parts the animations use (item view, recyclable count, removed flag).
package recycler;

import android.view.View;

public class ViewHolder {
    public final View itemView;
    private int isRecyclableCount;
    public boolean removed;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public void setIsRecyclable(boolean recyclable) {
        isRecyclableCount = recyclable ? isRecyclableCount - 1 : isRecyclableCount + 1;
        if (isRecyclableCount < 0) {
            isRecyclableCount = 0;
        }
    }

    public boolean isRecyclable() {
        return isRecyclableCount == 0;
    }

    public boolean isRemoved() {
        return removed;
    }
}
