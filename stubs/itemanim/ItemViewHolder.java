// Stand-in for RecyclerView's ViewHolder as the second build's item animator handles it (itemView).
package itemanim;

import android.view.View;

public class ItemViewHolder extends widget.ViewHolderBase {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
