// Stand-in for an obfuscated grab-bag class; q0 is Material's MaterialColors.layer (overlay at a fraction of its alpha over a background).
package com.facebook.react.uimanager;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

public abstract class b0_2 {
    /** layer(backgroundColor, overlayColor, overlayAlpha) */
    public static int q0(float overlayAlpha, int backgroundColor, int overlayColor) {
        int computedAlpha = Math.round(Color.alpha(overlayColor) * overlayAlpha);
        int computedOverlayColor = ColorUtils.setAlphaComponent(overlayColor, computedAlpha);
        return ColorUtils.compositeColors(computedOverlayColor, backgroundColor);
    }
}
