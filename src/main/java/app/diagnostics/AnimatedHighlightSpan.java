/*
 * Redraws the text of a span's range slightly enlarged, line by line over a text layout, growing
 * with the time elapsed since its first draw (in milliseconds divided by 100). The span holds its
 * view weakly together with the view's id, a HiddenTextSpan key that marks the range in the text,
 * and an OverlayDrawable whose draw looks that key up and calls drawHighlight. While the growth is
 * unfinished and the view stays attached, each draw schedules another frame.
 */
package app.diagnostics;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.Layout;
import android.text.style.UpdateAppearance;
import android.view.View;
import android.widget.TextView;

import g1.k0_2;

import java.lang.ref.WeakReference;

import text.spans.ClickTarget;

public final class AnimatedHighlightSpan implements UpdateAppearance, ClickTarget {
    public int activeLine;
    public final HiddenTextSpan spanKey;
    public final OverlayDrawable overlay;
    public final RectF bounds;
    public final Path path;
    /**
     * Uptime in milliseconds of the first draw; zero means the growth has not started yet.
     */
    public long startTime;
    /**
     * True only while OverlayDrawable is inside drawHighlight for this span.
     */
    public boolean drawing;
    /**
     * OverlayDrawable draws only while the weakly held view is a TextView whose id still equals
     * this value.
     */
    public final int viewId;
    public final WeakReference viewRef;

    public AnimatedHighlightSpan(View view) {
        this.viewRef = new WeakReference(view);
        this.viewId = view.getId();
        this.path = new Path();
        this.bounds = new RectF();
        this.activeLine = -1;
        this.spanKey = new HiddenTextSpan(this);
        this.overlay = new OverlayDrawable(this);
    }

    public final void drawHighlight(int start, int end, Canvas canvas, Layout layout, View view) {
        float progress;
        // The clock starts on the first draw, so the growth is timed from when the highlight first
        // appears rather than from construction.
        if (this.startTime == 0) {
            this.startTime = SystemClock.uptimeMillis();
        }
        // With system animations disabled the highlight jumps straight to full size and no further
        // frames are posted.
        if (ValueAnimator.areAnimatorsEnabled()) {
            progress = a.a_2.j(((float) (SystemClock.uptimeMillis() - this.startTime)) / 100.0f, 0.0f, 1.0f);
        } else {
            progress = 1.0f;
        }
        float remaining = 1.0f - progress;
        // Eases out: with r = 1 − progress, growth is 0.03·(1 − r²); at progress 0.5 that is
        // 0.03·0.75 = 0.0225, giving scale 1.0225, and progress 1 gives 1.03.
        float scale = 1.0f + ((1.0f - (remaining * remaining)) * 0.03f);
        int lineForOffset = layout.getLineForOffset(start);
        // end − 1 is the last character inside the range, so callers must pass end > start.
        int lineForOffset2 = layout.getLineForOffset(end - 1);
        if (lineForOffset <= lineForOffset2) {
            while (true) {
                // The range is cut to this line so that each line's piece is scaled about its own
                // centre.
                int max = Math.max(start, layout.getLineStart(lineForOffset));
                int min = Math.min(end, layout.getLineEnd(lineForOffset));
                Path path2 = this.path;
                path2.reset();
                layout.getSelectionPath(max, min, path2);
                RectF rectF = this.bounds;
                path2.computeBounds(rectF, true);
                if (!rectF.isEmpty()) {
                    int save = canvas.save();
                    // Horizontal growth is capped at two density-independent pixels.
                    float min2 = Math.min(scale, view.getResources().getDisplayMetrics().density * 2.0f / rectF.width() + 1.0f);
                    // For density 2 and a 200 px wide piece the cap is 4/200 + 1 = 1.02, below
                    // 1.03, so the piece widens by 4 px while the vertical scale is not capped.
                    canvas.scale(min2, scale, rectF.centerX(), rectF.centerY());
                    // Drawing the whole layout through this clip leaves only this line's part of
                    // the range visible, enlarged over the text already drawn.
                    canvas.clipPath(path2);
                    layout.draw(canvas);
                    canvas.restoreToCount(save);
                }
                if (lineForOffset == lineForOffset2) {
                    break;
                }
                lineForOffset++;
            }
        }
        // A TextView gets a task built from this span posted for the next animation frame; any
        // other view is only invalidated on that frame.
        if (progress < 1.0f && view.isAttachedToWindow()) {
            if (view instanceof TextView) {
                view.postOnAnimation(new k0_2(10, this));
            } else {
                view.postInvalidateOnAnimation();
            }
        }
    }
}
