/*
 * Builds a view outline whose top corners use the surface view's corner radius. The outline runs
 * past the bottom edge, so the bottom corners are clipped away.
 */
package com.welrania.app.feature.learning;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
   public final PlayerSurfaceView surfaceView;

   public RoundedOutlineProvider(PlayerSurfaceView surfaceView) {
      super();
      this.surfaceView = surfaceView;
   }

   @Override
   public final void getOutline(View view, Outline outline) {
      PlayerSurfaceView surfaceView = this.surfaceView;
      // The radius is in dp and is scaled by display density, so 8 dp at density 2.5 gives 20 px.
      float radius = surfaceView.getTopCornerRadius() * surfaceView.getResources().getDisplayMetrics().density;
      float halfWidth = view.getWidth() / 2.0F;
      // Caps the radius at half the view width so the two corners cannot overlap; a 30 px wide
      // view with a 20 px radius uses 15.
      if (!(radius > halfWidth)) {
         halfWidth = radius;
      }
      // Extends the bottom edge so only the top corners are rounded.
      outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + (int) (float) Math.ceil(halfWidth), halfWidth);
   }
}
