// Stand-in for appcompat's DropDownListView as the second build names it: pendingCallback is its posted drawable-state refresh (kind 19 of the merged runnable).
package widget;

import android.content.Context;
import android.widget.ListView;

public class ScrollingView extends ListView {
    public Runnable pendingCallback;

    public ScrollingView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
