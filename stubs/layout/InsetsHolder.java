// Stand-in for a view holder that keeps the top and bottom system insets and pads its view by them on update.
package layout;

import android.view.View;

public class InsetsHolder {
    public final View view;
    public int topInset;
    public int bottomInset;

    public InsetsHolder(View view) {
        this.view = view;
    }

    public void update() {
        view.setPadding(view.getPaddingLeft(), topInset, view.getPaddingRight(), bottomInset);
    }
}
