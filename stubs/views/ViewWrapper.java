// Stand-in for a library holder of one view (its background colour is observed).
package views;

import android.view.View;

public class ViewWrapper {
    public final View view;

    public ViewWrapper(View view) {
        this.view = view;
    }
}
