/*
 * Hides the characters it covers by painting them with color 0, which is fully transparent,
 * whenever its owning AnimatedHighlightSpan is not drawing; NoCopySpan keeps it from travelling
 * with copied text.
 */
package app.diagnostics;

import android.text.NoCopySpan;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import jl.i_2;

public final class HiddenTextSpan extends CharacterStyle implements NoCopySpan {
    public final AnimatedHighlightSpan owner;

    public HiddenTextSpan(AnimatedHighlightSpan animatedHighlightSpan) {
        this.owner = animatedHighlightSpan;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint paint) {
        i_2.f("paint", paint);
        if (!this.owner.drawing) {
            paint.setColor(0);
        }
    }
}
