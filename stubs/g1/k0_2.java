// Stand-in for an R8-merged Runnable class; kind 10 redraws an animated text highlight's overlay on the next frame.
package g1;

import app.diagnostics.AnimatedHighlightSpan;

public final class k0_2 implements Runnable {
    public final int kind;
    public final Object target;

    public k0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (this.kind == 10) {
            ((AnimatedHighlightSpan) this.target).overlay.invalidateSelf();
            return;
        }
        throw new IllegalStateException("k0_2 kind " + this.kind);
    }
}
