/*
 * Applies a two-page layout to a NativePaperView and redraws it. invoke checks that both page keys
 * have textures, copies the seven layout values onto the view, and then calls renderNow once. The
 * field scaleX carries the progress value and scaleY the curl amount.
 */
package com.welrania.app.feature.learning;

public final class PageLayoutAction implements il.a_2 {
    public final boolean secondFlag;
    public final NativePaperView reader;
    public final String firstKey;
    public final String secondKey;
    public final boolean firstFlag;
    public final int mode;
    public final float scaleX;
    public final float scaleY;

    public PageLayoutAction(NativePaperView nativePaperView, String keyA, String keyB, boolean frontIsFirst, boolean mirrored, int flipMode, float progress, float curlAmount) {
        this.reader = nativePaperView;
        this.firstKey = keyA;
        this.secondKey = keyB;
        this.firstFlag = frontIsFirst;
        this.secondFlag = mirrored;
        this.mode = flipMode;
        this.scaleX = progress;
        this.scaleY = curlAmount;
    }

    @Override
    public final Object invoke() {
        NativePaperView nativePaperView = this.reader;
        String keyA = this.firstKey;
        String keyB = this.secondKey;
        boolean frontIsFirst = this.firstFlag;
        boolean mirrored = this.secondFlag;
        int flipMode = this.mode;
        float progress = this.scaleX;
        float curlAmount = this.scaleY;
        // Both keys must already be in textureIds. If either is missing, invoke throws before any
        // field is written, so a failed call leaves the view's previous layout untouched.
        if (!nativePaperView.textureIds.containsKey(keyA) || !nativePaperView.textureIds.containsKey(keyB)) {
            throw new IllegalStateException("Native page textures are not ready");
        }
        // All fields are assigned before the single renderNow, so the frame sees one consistent
        // layout.
        nativePaperView.keyA = keyA;
        nativePaperView.keyB = keyB;
        nativePaperView.frontIsFirst = frontIsFirst;
        nativePaperView.mirrored = mirrored;
        nativePaperView.flipMode = flipMode;
        nativePaperView.progress = progress;
        nativePaperView.curlAmount = curlAmount;
        NativePaperView.renderNow(nativePaperView);
        return tk.y_2.a;
    }
}
