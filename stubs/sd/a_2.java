// Stand-in for an obfuscated copy of Material's CollapsingTextHelper as its font callback sees it: q sets the loaded typeface and lays the text out again.
package sd;

import android.graphics.Typeface;
import android.view.View;

public class a_2 {
    public final View view;
    public Typeface typeface;

    public a_2(View view) {
        this.view = view;
    }

    public void q(Typeface typeface) {
        if (this.typeface != typeface) {
            this.typeface = typeface;
            view.requestLayout();
            view.invalidate();
        }
    }
}
