// Stand-in for RecyclerView's ViewHolder as the shrunk build's item animator handles it; extends the real one (itemView).
package widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolderBase extends RecyclerView.ViewHolder {
    public ViewHolderBase(View itemView) {
        super(itemView);
    }
}
