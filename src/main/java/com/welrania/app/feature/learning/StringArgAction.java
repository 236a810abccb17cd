package com.welrania.app.feature.learning;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Defers a PlayerSurfaceView call with one string. Kind 0 returns loadSource's result. Any other
 * kind notifies surface creation and returns Unit.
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
            return PlayerSurfaceView.loadSource(this.view, this.arg);
         default:
            PlayerSurfaceView.notifySurfaceCreated(this.view, this.arg);
            return Unit.INSTANCE;
      }
   }
}
