// Stand-in for a copy of RecyclerView's ViewHolder (view is its itemView).
package app.snapshot;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewSnapshot extends RecyclerView.ViewHolder {
    public final View view;

    public ViewSnapshot(View view) {
        super(view);
        this.view = view;
    }
}
