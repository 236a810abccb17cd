// Stand-in for React Native's PreparedLayoutTextView: a Text view that draws a PreparedLayout.
package com.facebook.react.views.text;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws the set layout, shifted by padding plus its vertical offset; without one, draws nothing.
 */
public class PreparedLayoutTextView extends View {
    private PreparedLayout preparedLayout;

    public PreparedLayoutTextView(Context context) {
        super(context);
    }

    public PreparedLayout getPreparedLayout() {
        return preparedLayout;
    }

    public void setPreparedLayout(PreparedLayout layout) {
        preparedLayout = layout;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PreparedLayout layout = preparedLayout;
        if (layout != null) {
            canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop() + layout.verticalOffset);
            layout.layout.draw(canvas);
            canvas.restore();
        }
    }
}
