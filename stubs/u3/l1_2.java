// Stand-in for an obfuscated copy of RecyclerView.Recycler, over the real one (f = mCachedViews as read, each as a z3.m0_2; h = recycleCachedViewAt).
package u3;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewFields;

public final class l1_2 {
    public final RecyclerView.Recycler real;
    public final ArrayList<z3.m0_2> f = new ArrayList<>();

    public l1_2(RecyclerView.Recycler real) {
        this.real = real;
        for (RecyclerView.ViewHolder holder : RecyclerViewFields.cachedViews(real)) {
            f.add(holder == null ? null : new z3.m0_2(holder));
        }
    }

    public void h(int index) {
        RecyclerViewFields.recycleCachedViewAt(real, index);
        f.remove(index);
    }
}
