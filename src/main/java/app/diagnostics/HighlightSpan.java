/*
 * Draws a background color as a rounded outline around the text instead of flat rectangles.
 * updateDrawState zeroes the text background so that only drawBackground paints. drawBackground
 * runs once per line: it clips the span to that line, asks the view's Layout for the selection
 * path, and fills it with a paint whose corners CornerPathEffect rounds by the given radius.
 */
package app.diagnostics;

import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.LineBackgroundSpan;
import android.view.View;

import jl.i_2;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

public final class HighlightSpan extends BackgroundColorSpan implements LineBackgroundSpan {
    public final Function1 layoutOf;
    public final Paint paint;
    public final Path selectionPath;
    public final Path linePath;
    public final WeakReference viewRef;

    public HighlightSpan(View view, int i, float f, Function1 function1) {
        super(i);
        this.layoutOf = function1;
        this.viewRef = new WeakReference(view);
        this.selectionPath = new Path();
        this.linePath = new Path();
        Paint paint = new Paint(1);
        paint.setColor(i);
        paint.setPathEffect(new CornerPathEffect(f));
        this.paint = paint;
    }

    @Override // android.text.style.LineBackgroundSpan
    public final void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lineNumber) {
        i_2.f("canvas", canvas);
        i_2.f("paint", paint);
        i_2.f("text", text);
        if (text == SpannedTextHolder.currentText) {
            return;
        }
        View view = (View) this.viewRef.get();
        if (view == null) {
            return;
        }
        Layout layout = (Layout) this.layoutOf.invoke(view);
        if (layout == null) {
            return;
        }
        Spanned spanned = text instanceof Spanned ? (Spanned) text : null;
        if (spanned == null) {
            return;
        }
        // Intersects the span with the line's range, e.g. a span over 4 to 20 drawn on a line
        // covering 0 to 10 gives 4 to 10; an empty result draws nothing.
        int iMax = Math.max(start, spanned.getSpanStart(this));
        int iMin = Math.min(end, spanned.getSpanEnd(this));
        if (iMax >= iMin) {
            return;
        }
        Path path = this.selectionPath;
        layout.getSelectionPath(iMax, iMin, path);
        // When the clipped end falls on a later line, as offset 10 does at the start of the next
        // line, the selection path can reach past this line, so it is cut to this line's
        // rectangle; a failed intersection draws nothing.
        if (layout.getLineForOffset(iMin) != lineNumber) {
            Path path2 = this.linePath;
            path2.rewind();
            path2.addRect(layout.getLineLeft(lineNumber), top, layout.getLineRight(lineNumber), bottom, Path.Direction.CW);
            if (!path.op(path2, Path.Op.INTERSECT)) {
                return;
            }
        }
        canvas.drawPath(path, this.paint);
    }

    @Override // android.text.style.BackgroundColorSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint paint) {
        i_2.f("paint", paint);
        paint.bgColor = 0;
    }
}
