package com.welrania.app.feature.learning;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Defers a PlayerSurfaceView call with one string. Kind 0 renders the surface (its key follows
 * from the view's state). Any other kind notifies the player module that the surface for the
 * video was created. Both return Unit.
 */
public final class StringArgAction implements Function0 {
   public final int kind;
   public final PlayerSurfaceView view;
   public final String arg;

   public StringArgAction(PlayerSurfaceView view, String arg, int kind) {
      this.kind = kind;
      this.view = view;
      this.arg = arg;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.view.renderIfNeeded();
            return Unit.INSTANCE;
         default:
            this.view.getModule().onYouTubeSurfaceCreated(this.arg);
            return Unit.INSTANCE;
      }
   }
}
