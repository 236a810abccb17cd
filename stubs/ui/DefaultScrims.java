// Stand-in for AndroidX EdgeToEdge's default navigation-bar scrims under an invented name.
package ui;

import android.graphics.Color;

public final class DefaultScrims {
    /** The scrim over a light navigation bar (DefaultLightScrim). */
    public static final int light = Color.argb(0xe6, 0xFF, 0xFF, 0xFF);
    /** The scrim over a dark navigation bar (DefaultDarkScrim). */
    public static final int dark = Color.argb(0x80, 0x1b, 0x1b, 0x1b);

    private DefaultScrims() {
    }
}
