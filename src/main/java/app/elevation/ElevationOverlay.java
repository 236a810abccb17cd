package app.elevation;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import com.facebook.react.uimanager.b0_2;
import com.welrania.app.R;

import d0.a;
import il.l;

/**
 * Calculates and composites the surface color with an overlay value (currently used for elevation
 * overlays).
 */
public final class ElevationOverlay {
  /**
   * Math.round of this literal gives 5. It is the alpha passed with the accent color during
   * compositing.
   */
  public static final int ACCENT_ALPHA = (int) Math.round(5.1000000000000005);

  public final boolean elevationEnabled;

  public final int overlayColor;
  public final int accentColor;

  public final int surfaceColor;

  public final float displayDensity;

  /**
   * Missing theme attributes leave the matching color at 0. Overlays stay off unless
   * elevationOverlayEnabled is set in the theme.
   */
  public ElevationOverlay(Context context) {
    int defaultColor = 0;
    boolean elevationOverlayEnabled =
        l.E(
            context,
            R.attr.elevationOverlayEnabled,
            false);

    // A resource reference is resolved through the context, a plain value is used as is.
    TypedValue overlayValue = l.D(context, R.attr.elevationOverlayColor);
    Integer colorSurface = null;
    Integer overlayColorValue;
    if (overlayValue != null) {
      int resourceId = overlayValue.resourceId;
      overlayColorValue = resourceId != 0 ? context.getColor(resourceId) : overlayValue.data;
    } else {
      overlayColorValue = null;
    }

    int elevationColor = overlayColorValue != null ? overlayColorValue.intValue() : 0;

    TypedValue accentValue = l.D(context, R.attr.elevationOverlayAccentColor);
    Integer elevationAccentColor;
    if (accentValue != null) {
      int resourceId = accentValue.resourceId;
      elevationAccentColor = resourceId != 0 ? context.getColor(resourceId) : accentValue.data;
    } else {
      elevationAccentColor = null;
    }

    int colorAccent = elevationAccentColor != null ? elevationAccentColor.intValue() : 0;

    TypedValue surfaceValue = l.D(context, R.attr.colorSurface);
    if (surfaceValue != null) {
      int resourceId = surfaceValue.resourceId;
      colorSurface = resourceId != 0 ? context.getColor(resourceId) : surfaceValue.data;
    }

    int colorSurfaceColor = colorSurface != null ? colorSurface.intValue() : defaultColor;

    float displayDensity = context.getResources().getDisplayMetrics().density;
    this.elevationEnabled = elevationOverlayEnabled;
    this.overlayColor = elevationColor;
    this.accentColor = colorAccent;
    this.surfaceColor = colorSurfaceColor;
    this.displayDensity = displayDensity;
  }

  /**
   * Calculates the overlay color for elevation.
   *
   * @param elevation The elevation of this view in pixels.
   * @param surfaceColor The base surface or background color of the view.
   * @return The final color after compositing is applied.
   */
  public final int compositeOverlayWithThemeSurfaceColorIfNeeded(
      float elevation, int surfaceColor) {
    // Only a color that equals the theme surface after a.e with 255 is composited. Any other
    // color, or a disabled overlay, comes back unchanged.
    if (elevationEnabled && a.e(surfaceColor, 255) == this.surfaceColor) {
      float displayDensity = this.displayDensity;
      float overlayAlphaFraction;
      // A zero or negative density or elevation gives no overlay at all. Example: elevation 8 px
      // at density 2 is 4, and ln(1 + 4) × 4.5 + 2 ≈ 9.24, so the fraction is about 0.092.
      if (!(displayDensity <= 0.0F) && !(elevation <= 0.0F)) {
        // Converts the elevation into an alpha percentage for the overlay color.
        overlayAlphaFraction =
            Math.min(
                ((float) Math.log1p(elevation / displayDensity) * 4.5F + 2.0F) / 100.0F, 1.0F);
      } else {
        overlayAlphaFraction = 0.0F;
      }
      // The incoming alpha is read before compositing and then passed to the final a.e call.
      int backgroundAlpha = Color.alpha(surfaceColor);
      int compositeColor =
          b0_2.q0(overlayAlphaFraction, a.e(surfaceColor, 255), overlayColor);
      if (overlayAlphaFraction > 0.0F) {
        int accentColor = this.accentColor;
        // An accent color of 0 counts as unset and is skipped. The accent is also skipped when the
        // fraction is 0.
        if (accentColor != 0) {
          compositeColor =
              a.c(
                  a.e(accentColor, ElevationOverlay.ACCENT_ALPHA),
                  compositeColor);
        }
      }
      return a.e(compositeColor, backgroundAlpha);
    }
    // Cannot elevate a surface overlay.
    return surfaceColor;
  }
}
