// Stand-in for React Native's PixelUtil under an invented name: dp and sp to pixels with the window metrics.
package util;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.facebook.react.uimanager.DisplayMetricsHolder;

public final class PixelScale {
    private PixelScale() {
    }

    public static float fromDp(double value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) value,
                DisplayMetricsHolder.getWindowDisplayMetrics());
    }

    /** Scaled pixels to pixels, with the font scale of the window metrics. */
    public static float fromSp(double value) {
        DisplayMetrics metrics = DisplayMetricsHolder.getWindowDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (float) value, metrics);
    }
}
