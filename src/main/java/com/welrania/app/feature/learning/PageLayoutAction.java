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

    public PageLayoutAction(NativePaperView nativePaperView, String str, String str2, boolean z2, boolean z3, int i, float f, float f2) {
        this.reader = nativePaperView;
        this.firstKey = str;
        this.secondKey = str2;
        this.firstFlag = z2;
        this.secondFlag = z3;
        this.mode = i;
        this.scaleX = f;
        this.scaleY = f2;
    }

    @Override
    public final Object invoke() {
        NativePaperView nativePaperView = this.reader;
        String str = this.firstKey;
        String str2 = this.secondKey;
        boolean z2 = this.firstFlag;
        boolean z3 = this.secondFlag;
        int i = this.mode;
        float f = this.scaleX;
        float f2 = this.scaleY;
        // Both page textures must already exist. Otherwise it fails before touching any view
        // field.
        if (!nativePaperView.textureIds.containsKey(str) || !nativePaperView.textureIds.containsKey(str2)) {
            throw new IllegalStateException("Native page textures are not ready");
        }
        // All fields are assigned before the single renderNow, so the frame sees one consistent
        // layout.
        nativePaperView.keyA = str;
        nativePaperView.keyB = str2;
        nativePaperView.frontIsFirst = z2;
        nativePaperView.mirrored = z3;
        nativePaperView.flipMode = i;
        nativePaperView.progress = f;
        nativePaperView.curlAmount = f2;
        NativePaperView.renderNow(nativePaperView);
        return tk.y_2.a;
    }
}
