// Stand-in for an obfuscated copy of a view host (H is the view it wraps).
package zc;

import android.view.View;

public class h {
    public final View H;

    public h(View view) {
        this.H = view;
    }
}
