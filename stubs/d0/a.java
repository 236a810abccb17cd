// Stand-in for an obfuscated copy of androidx.core's ColorUtils; hands on to the real one.
package d0;

import androidx.core.graphics.ColorUtils;

public final class a {
    private a() {
    }

    /** compositeColors(foreground, background) */
    public static int c(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }

    /** setAlphaComponent(color, alpha) */
    public static int e(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
