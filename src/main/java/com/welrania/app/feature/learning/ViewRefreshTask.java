/*
 * A Runnable posted for a PlayerSurfaceView. Kind 1 lays out the child. Kind 0 and every other
 * kind re-render the view, but only when the renderer is gone, the host is resumed and the view is
 * attached.
 */
package com.welrania.app.feature.learning;

public final class ViewRefreshTask implements Runnable {
   public final int kind;
   public final PlayerSurfaceView view;

   public ViewRefreshTask(PlayerSurfaceView view, int kind) {
      this.kind = kind;
      this.view = view;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            PlayerSurfaceView view = this.view;
            // All three checks must hold; if any one fails, the run does nothing.
            if (view.rendererGone && view.hostResumed && view.isAttachedToWindow()) {
               view.renderIfNeeded();
            }
            return;
         }
         case 1:
            this.view.layoutChild();
            return;
         default: {
            PlayerSurfaceView view = this.view;
            if (view.rendererGone && view.hostResumed && view.isAttachedToWindow()) {
               view.renderIfNeeded();
            }
            return;
         }
      }
   }
}
