// Stand-in for RecyclerView's ViewHolder as the second build names it (setRecyclable, isRemoved): extends the real one.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerViewFields;

import widget.ViewHolderBase;

public class ItemHolder extends ViewHolderBase {
    public ItemHolder(View itemView) {
        super(itemView);
    }

    public void setRecyclable(boolean recyclable) {
        setIsRecyclable(recyclable);
    }

    public boolean isRemoved() {
        return RecyclerViewFields.isRemoved(this);
    }
}
