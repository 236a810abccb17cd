// Stand-in for an obfuscated copy of RecyclerView.LayoutManager (width = the RecyclerView's width as last laid out).
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListLayout extends RecyclerView.LayoutManager {
    public int width;

    public View getChild(int index) {
        return getChildAt(index);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        width = getWidth();
    }
}
