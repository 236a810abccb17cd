/*
 * Wraps one of two PlayerSurfaceView actions in a Kotlin Function0, chosen by kind. Kind 0
 * releases the view's surface and returns Unit. Any other kind fetches PlayerModule from the
 * view's React context and returns it.
 */
package com.welrania.app.feature.learning;

import com.facebook.react.bridge.NativeModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModuleLookupAction implements Function0 {
   public final int kind;
   public final PlayerSurfaceView view;

   public ModuleLookupAction(PlayerSurfaceView view, int kind) {
      this.kind = kind;
      this.view = view;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.view.releaseSurface();
            return Unit.INSTANCE;
         default: {
            NativeModule nativeModule = this.view.reactContext.getNativeModule(PlayerModule.class);
            // A module that is not registered with the React context fails here instead of
            // returning null to the caller.
            if (nativeModule == null) {
               throw new IllegalArgumentException("Required value was null.");
            }
            return (PlayerModule) nativeModule;
         }
      }
   }
}
