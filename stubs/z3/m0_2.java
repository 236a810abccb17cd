// Stand-in for an obfuscated copy of RecyclerView.ViewHolder, over the real one (a = itemView, c = mPosition when read, g = isInvalid, n = shouldIgnore, a(int) = addFlags, k = offsetPosition).
package z3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewFields;

public final class m0_2 {
    public final RecyclerView.ViewHolder real;
    public final View a;
    public final int c;

    public m0_2(RecyclerView.ViewHolder real) {
        this.real = real;
        this.a = real.itemView;
        this.c = RecyclerViewFields.position(real);
    }

    public boolean g() {
        return RecyclerViewFields.isInvalid(real);
    }

    public boolean n() {
        return RecyclerViewFields.shouldIgnore(real);
    }

    public void a(int flags) {
        RecyclerViewFields.addFlags(real, flags);
    }

    public void k(int offset, boolean applyToPreLayout) {
        RecyclerViewFields.offsetPosition(real, offset, applyToPreLayout);
    }
}
