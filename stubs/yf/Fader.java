// Stand-in for a Material component's fade helper holding the view it fades.
package yf;

import android.view.View;

public class Fader {
    public final View view;

    public Fader(View view) {
        this.view = view;
    }
}
