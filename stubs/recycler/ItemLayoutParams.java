// Stand-in for an obfuscated copy of RecyclerView.LayoutParams with its item decoration insets (decorInsets).
package recycler;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

public class ItemLayoutParams extends RecyclerView.LayoutParams {
    public final Rect decorInsets = new Rect();

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
