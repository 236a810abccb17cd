// Stand-in for an obfuscated copy of React Native's PixelUtil pixel-to-dip conversion (as a double).
package units;

import com.facebook.react.uimanager.DisplayMetricsHolder;

public final class DimensionUtils {
    private DimensionUtils() {}

    /** Physical pixels to density-independent pixels, by the window's density. */
    public static double toDip(int px) {
        return px / DisplayMetricsHolder.getWindowDisplayMetrics().density;
    }
}
