// Stand-in for a Material component's overlay holder whose view fades with an animator.
package fade;

import android.view.View;

public class AlphaTarget {
    public final View view;

    public AlphaTarget(View view) {
        this.view = view;
    }
}
