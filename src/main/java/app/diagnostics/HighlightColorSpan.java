/*
 * Character style tied to one AnimatedHighlightSpan that reads its drawing flag on every paint
 * update and sets the text color to 0 while the flag is false; as a NoCopySpan it is left out when
 * the text is copied into a new Spanned.
 */
package app.diagnostics;

import android.text.NoCopySpan;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class HighlightColorSpan extends CharacterStyle implements NoCopySpan {
    /**
     * HighlightDrawable sets this span's drawing flag to true only for the length of its own draw
     * pass.
     */
    public final AnimatedHighlightSpan highlight;

    public HighlightColorSpan(AnimatedHighlightSpan animatedHighlightSpan) {
        super();
        this.highlight = animatedHighlightSpan;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // The highlighted text stays invisible except while the overlay draws it.
        if (!highlight.drawing) {
            paint.setColor(0);
        }
    }
}
