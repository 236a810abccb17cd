/*
 * Runnable that hands a CallbackHolder to its NativePaperView's tryPresent. Kind 0 adds one hop
 * through the owner's mainHandler before that call; every other kind calls it at once.
 */
package com.welrania.app.feature.learning;

public final class DeferredViewAction implements Runnable {
    public final int mKind;
    public final CallbackHolder mItem;
    public final NativePaperView mOwner;

    public DeferredViewAction(NativePaperView animationHelper, CallbackHolder animationLoop, int i) {
        this.mKind = i;
        this.mOwner = animationHelper;
        this.mItem = animationLoop;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 1, 2 and any value outside 0–2 behave the same way.
        switch (this.mKind) {
            case 0:
                NativePaperView animationHelper = this.mOwner;
                // The copy posted here has kind 3, which takes the default branch, so it calls
                // tryPresent instead of posting itself again.
                animationHelper.mainHandler.post(new DeferredViewAction(animationHelper, this.mItem, 3));
                return;
            case 1:
                this.mOwner.tryPresent(this.mItem);
                return;
            case 2:
                this.mOwner.tryPresent(this.mItem);
                return;
            default:
                this.mOwner.tryPresent(this.mItem);
                return;
        }
    }
}
