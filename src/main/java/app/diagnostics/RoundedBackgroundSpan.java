/*
 * Draws a rounded-rectangle background behind the span's text in place of the flat
 * BackgroundColorSpan fill. updateDrawState clears the paint's bgColor, and drawBackground fills
 * the bounding box of the layout's selection path for the part of the span on each line. The
 * layout comes from a caller-supplied function applied to the referenced view. Drawing is skipped
 * while HighlightDrawable paints the same text.
 */
package app.diagnostics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.LineBackgroundSpan;
import android.view.View;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

public final class RoundedBackgroundSpan extends BackgroundColorSpan implements LineBackgroundSpan {
    public final float cornerRadius;
    public final Function1 layoutProvider;
    /**
     * Held weakly, so once the view is collected drawBackground draws nothing.
     */
    public final WeakReference viewRef;
    public final Path path;
    public final RectF bounds;
    public final Paint fillPaint;

    public RoundedBackgroundSpan(View view, int color, float cornerRadius, Function1 layoutProvider) {
        super(color);
        this.cornerRadius = cornerRadius;
        this.layoutProvider = layoutProvider;
        viewRef = new WeakReference(view);
        path = new Path();
        bounds = new RectF();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded corners.
        Paint fill = new Paint(1);
        fill.setColor(color);
        fillPaint = fill;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lineNumber) {
        Spanned spanned;
        // Skip the text that is currently being drawn by the highlight overlay.
        if (text == HighlightRegistry.currentText) {
            return;
        }
        View view;
        Layout layout;
        if ((view = (View) viewRef.get()) != null && (layout = (Layout) layoutProvider.invoke(view)) != null && (spanned = text instanceof Spanned ? (Spanned) text : null) != null) {
            // Clips the span to the line being drawn: a span over 5..20 on a line covering 10..30
            // gives the range 10..20.
            int rangeStart = Math.max(start, spanned.getSpanStart(this));
            int rangeEnd = Math.min(end, spanned.getSpanEnd(this));
            if (rangeStart < rangeEnd) {
                Path selectionPath = path;
                selectionPath.reset();
                layout.getSelectionPath(rangeStart, rangeEnd, selectionPath);
                RectF rect = bounds;
                // Only the bounding box is filled, so each line call paints one rounded rectangle
                // for that line's part of the span.
                selectionPath.computeBounds(rect, true);
                float radius = cornerRadius;
                canvas.drawRoundRect(rect, radius, radius, fillPaint);
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // Clears the flat background so only the rounded fill from drawBackground shows.
        paint.bgColor = 0;
    }
}
