/*
 * Runnable that either lays out the PlaybackSurfaceView's child (mode 1) or, for every other mode,
 * refreshes its surface, but only when the renderer is gone, the host is resumed and the view is
 * still attached.
 */
package com.welrania.app.feature.learning;

public final class PageFlipTask implements Runnable {

    public final int mode;

    public final PlaybackSurfaceView target;

    public PageFlipTask(PlaybackSurfaceView target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0: {
                if(this.target.rendererGone && this.target.hostResumed && this.target.isAttachedToWindow()) {
                    this.target.refreshSurface();
                }
                return;
            }
            case 1: {
                this.target.layoutChild();
                return;
            }
            default: {
                if(this.target.rendererGone && this.target.hostResumed && this.target.isAttachedToWindow()) {
                    this.target.refreshSurface();
                }
            }
        }
    }
}
