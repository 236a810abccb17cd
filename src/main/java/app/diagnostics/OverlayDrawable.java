/*
 * Draws for one of two owners, chosen by constructor: mode 0 wraps an AnimatedHighlightSpan and
 * paints its enlarged text over the span's TextView, mode 1 wraps an ActionBarContainer and paints
 * drawables read from it through ActionBarContainerFields. In mode 0, draw finds the span's range
 * by looking up its HiddenTextSpan key in the view's layout text, moves the canvas into the text
 * area and calls drawHighlight. During that call it sets the span's drawing flag and publishes the
 * text in SpannedTextHolder.currentText, restoring both afterwards.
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
import androidx.appcompat.widget.ActionBarContainerFields;

import jl.Intrinsics;

public final class OverlayDrawable extends Drawable {
    /**
     * 0 for the text-highlight owner, 1 for the action bar container; set only by the
     * constructors.
     */
    public final int mode;
    /**
     * Cast according to mode: AnimatedHighlightSpan for 0, ActionBarContainer for 1.
     */
    public final Object owner;

    // Alpha and color filters are ignored in both drawing modes.
    private final void ignoreAlpha(int alpha) {
    }

    private final void ignoreBarAlpha(int alpha) {
    }

    private final void ignoreColorFilter(ColorFilter colorFilter) {
    }

    private final void ignoreBarColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final void draw(Canvas canvas) {
        int mode = this.mode;
        if (mode != 0) {
            Drawable drawable = ActionBarContainerFields.F((ActionBarContainer) this.owner);
            // When G is false, D's drawable is drawn, then E's on top if H also holds; when G is
            // true, only F's is drawn. Null drawables are skipped.
            if (!ActionBarContainerFields.G((ActionBarContainer) this.owner)) {
                Drawable drawable2 = ActionBarContainerFields.D((ActionBarContainer) this.owner);
                if (drawable2 != null) {
                    drawable2.draw(canvas);
                }
                Drawable drawable3 = ActionBarContainerFields.E((ActionBarContainer) this.owner);
                if (drawable3 != null && ActionBarContainerFields.H((ActionBarContainer) this.owner)) {
                    drawable3.draw(canvas);
                }
            } else if (drawable != null) {
                drawable.draw(canvas);
            }
        } else {
            Intrinsics.f("canvas", canvas);
            AnimatedHighlightSpan animatedHighlightSpan = (AnimatedHighlightSpan) this.owner;
            HiddenTextSpan hiddenTextSpan = animatedHighlightSpan.spanKey;
            Object view = animatedHighlightSpan.viewRef.get();
            TextView textView = view instanceof TextView ? (TextView) view : null;
            // Nothing is drawn if the view was collected, is not a TextView, or no longer has the
            // id recorded by the span.
            if (textView != null && textView.getId() == animatedHighlightSpan.viewId) {
                Layout layout = textView.getLayout();
                if (layout != null) {
                    CharSequence text = layout.getText();
                    // Only Spanned text can carry the key span; plain text ends the draw here.
                    if (!(text instanceof Spanned)) {
                        text = null;
                    }
                    Spanned spanned = (Spanned) text;
                    if (spanned != null) {
                        int spanStart = spanned.getSpanStart(hiddenTextSpan);
                        int spanEnd = spanned.getSpanEnd(hiddenTextSpan);
                        // getSpanStart returns -1 once the key span is gone from the text, and an
                        // empty range is skipped because drawHighlight reads the line of the
                        // character at end − 1.
                        if (spanStart >= 0 && spanEnd > spanStart) {
                            int save = canvas.save();
                            // Layout coordinates begin inside the compound padding, so the canvas
                            // is shifted to line up with where the TextView draws its own text.
                            canvas.translate((float) textView.getCompoundPaddingLeft(), (float) textView.getTotalPaddingTop());
                            animatedHighlightSpan.drawing = true;
                            // The previous value is kept so that it can be put back once this draw
                            // is done.
                            CharSequence previousText = SpannedTextHolder.currentText;
                            SpannedTextHolder.currentText = spanned;
                            // The finally block resets the flag, the shared text and the canvas
                            // even if drawing throws, so later draws start from the same state.
                            try {
                                animatedHighlightSpan.drawHighlight(spanStart, spanEnd, canvas, layout, textView);
                            } finally {
                                animatedHighlightSpan.drawing = false;
                                SpannedTextHolder.currentText = previousText;
                                canvas.restoreToCount(save);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void getOutline(Outline outline) {
        // Mode 1 takes the outline from D's drawable or F's drawable, following the same G test as
        // draw; mode 0 uses the Drawable default.
        if (this.mode != 0) {
            if (!ActionBarContainerFields.G((ActionBarContainer) this.owner)) {
                Drawable drawable2 = ActionBarContainerFields.D((ActionBarContainer) this.owner);
                if (drawable2 != null) {
                    drawable2.getOutline(outline);
                }
            } else if (ActionBarContainerFields.F((ActionBarContainer) this.owner) != null) {
                ActionBarContainerFields.F((ActionBarContainer) this.owner).getOutline(outline);
            }
        } else {
            super.getOutline(outline);
        }
    }

    @Override
    public final int getOpacity() {
        // Mode 1 reports 0 (PixelFormat.UNKNOWN) and mode 0 reports -3 (PixelFormat.TRANSLUCENT).
        return this.mode != 0 ? 0 : -3;
    }

    @Override
    public final void setAlpha(int alpha) {
        int mode = this.mode;
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        int mode = this.mode;
    }

    public OverlayDrawable(AnimatedHighlightSpan animatedHighlightSpan) {
        this.mode = 0;
        this.owner = animatedHighlightSpan;
    }

    public OverlayDrawable(ActionBarContainer actionBarContainer) {
        this.mode = 1;
        this.owner = actionBarContainer;
    }
}
