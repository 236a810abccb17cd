/*
 * A drawable whose behavior depends on which constructor ran: mode 0 paints an
 * AnimatedHighlightSpan's range over its TextView, and mode 1 draws an ActionBarContainer's
 * drawables. In mode 0, draw finds the HighlightColorSpan's range in the view's current layout and
 * shifts the canvas to the text origin. It then sets the span's drawing flag and
 * HighlightRegistry.currentText while drawRange runs, so HighlightColorSpan stops hiding the
 * glyphs and RoundedBackgroundSpan skips this text. The finally block restores both values and the
 * canvas. Alpha and color filter calls are ignored in both modes.
 */
package app.diagnostics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spanned;
import android.widget.TextView;

import androidx.appcompat.widget.ActionBarContainer;

public final class HighlightDrawable extends Drawable {
    /**
     * 0 for the highlight overlay and 1 for the action bar container; every override uses it to
     * decide how owner is cast.
     */
    public final int mode;
    public final Object owner;

    public HighlightDrawable(AnimatedHighlightSpan animatedHighlightSpan) {
        super();
        this.mode = 0;
        this.owner = animatedHighlightSpan;
    }

    public HighlightDrawable(ActionBarContainer actionBarContainer) {
        super();
        this.mode = 1;
        this.owner = actionBarContainer;
    }

    @Override
    public void draw(Canvas canvas) {
        Spanned spanned;
        switch (this.mode) {
            case 0:
                AnimatedHighlightSpan animatedHighlightSpan = (AnimatedHighlightSpan) this.owner;
                HighlightColorSpan colorSpan = animatedHighlightSpan.colorSpan;
                Object target = animatedHighlightSpan.viewRef.get();
                TextView textView = target instanceof TextView ? (TextView) target : null;
                // Drawing is skipped when the referenced view is gone, is not a TextView, or no
                // longer has the id recorded on the span.
                if (textView != null && textView.getId() == animatedHighlightSpan.viewId) {
                    Layout layout = textView.getLayout();
                    if (layout != null) {
                        CharSequence text = layout.getText();
                        CharSequence charSequence = null;
                        if (text instanceof Spanned) {
                            charSequence = text;
                            spanned = (Spanned) charSequence;
                        } else {
                            spanned = null;
                        }
                        if (spanned != null) {
                            int spanStart = spanned.getSpanStart(colorSpan);
                            int spanEnd = spanned.getSpanEnd(colorSpan);
                            // getSpanStart returns -1 once the color span is detached from this
                            // text, and an empty range has nothing to draw.
                            if (spanStart >= 0 && spanEnd > spanStart) {
                                int count = canvas.save();
                                // Layout coordinates start inside the padding and compound
                                // drawables, so the canvas is moved to match where the view draws
                                // its text.
                                canvas.translate(textView.getCompoundPaddingLeft(), textView.getTotalPaddingTop());
                                animatedHighlightSpan.drawing = true;
                                // The previous value is kept and put back in finally, so an
                                // exception from drawRange cannot leave another text marked as
                                // being drawn.
                                CharSequence previousText = HighlightRegistry.currentText;
                                HighlightRegistry.currentText = charSequence;
                                try {
                                    animatedHighlightSpan.drawRange(spanStart, spanEnd, canvas, layout, textView);
                                } finally {
                                    animatedHighlightSpan.drawing = false;
                                    HighlightRegistry.currentText = previousText;
                                    canvas.restoreToCount(count);
                                }
                            }
                        }
                    }
                }
                return;
            default:
                ActionBarContainer actionBarContainer = (ActionBarContainer) this.owner;
                // When q is set only p is drawn; otherwise n is drawn first, followed by o when r
                // is also set.
                if (actionBarContainer.q) {
                    Drawable drawable2 = actionBarContainer.p;
                    if (drawable2 != null) {
                        drawable2.draw(canvas);
                        return;
                    }
                    return;
                }
                Drawable drawable3 = actionBarContainer.n;
                if (drawable3 != null) {
                    drawable3.draw(canvas);
                }
                Drawable drawable4 = actionBarContainer.o;
                if (drawable4 != null && actionBarContainer.r) {
                    drawable4.draw(canvas);
                    return;
                }
                return;
        }
    }

    @Override
    public int getOpacity() {
        switch (this.mode) {
            case 0:
                // -3 is PixelFormat.TRANSLUCENT, because the overlay only partly covers what lies
                // beneath it; mode 1 returns 0, PixelFormat.UNKNOWN.
                return -3;
            default:
                return 0;
        }
    }

    @Override
    public void getOutline(Outline outline) {
        switch (this.mode) {
            case 1:
                ActionBarContainer actionBarContainer = (ActionBarContainer) this.owner;
                // The outline follows the same choice as draw: p when q is set, otherwise n, and o
                // is never consulted.
                if (actionBarContainer.q) {
                    if (actionBarContainer.p != null) {
                        actionBarContainer.p.getOutline(outline);
                        return;
                    }
                    return;
                }
                Drawable drawable2 = actionBarContainer.n;
                if (drawable2 != null) {
                    drawable2.getOutline(outline);
                    return;
                }
                return;
            default:
                // Mode 0 uses the default Drawable outline.
                super.getOutline(outline);
                return;
        }
    }

    @Override
    public void setAlpha(int alpha) {
        switch (this.mode) {
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }
}
