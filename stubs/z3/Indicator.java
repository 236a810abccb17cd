// Stand-in for a Material progress indicator view: the animated progress and the bounds it redraws.
package z3;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class Indicator extends View {
    public float progress;
    public final Rect bounds = new Rect();

    public Indicator(Context context) {
        super(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0, 0, w, h);
    }
}
