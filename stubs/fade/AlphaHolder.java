// Stand-in for a Material component's fade helper holding the view it fades.
package fade;

import android.view.View;

public class AlphaHolder {
    public final View view;

    public AlphaHolder(View view) {
        this.view = view;
    }
}
