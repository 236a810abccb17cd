/*
 * Stores new page dimensions on the NativePaperView and redraws at once through renderNow, with no
 * texture check beforehand.
 */
package com.welrania.app.feature.learning;

public final class PageSizeAction implements il.a_2 {
    public final int width;
    public final NativePaperView reader;
    public final int height;

    public PageSizeAction(NativePaperView nativePaperView, int i, int i2) {
        this.reader = nativePaperView;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final Object invoke() {
        NativePaperView nativePaperView = this.reader;
        nativePaperView.pageWidth = this.width;
        nativePaperView.pageHeight = this.height;
        NativePaperView.renderNow(nativePaperView);
        return tk.y_2.a;
    }
}
