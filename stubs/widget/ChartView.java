// Stand-in for a Material progress indicator view: the animated progress (null when unset) and the region it redraws.
package widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class ChartView extends View {
    public Float progress;
    public final Rect dirty = new Rect();

    public ChartView(Context context) {
        super(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        dirty.set(0, 0, w, h);
    }
}
