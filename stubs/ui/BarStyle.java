// Stand-in for AndroidX's SystemBarStyle.auto under an invented name: light and dark scrims, dark mode found by a detector.
package ui;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class BarStyle {
    public final int lightScrim;
    public final int darkScrim;
    /** Always "undefined" (follow the detector), as for SystemBarStyle.auto. */
    public final int nightMode = Configuration.UI_MODE_NIGHT_UNDEFINED;
    public final Function1<Resources, Boolean> detectDarkMode;

    @SuppressWarnings("unchecked")
    public BarStyle(int lightScrim, int darkScrim, Function1 detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detectDarkMode = (Function1<Resources, Boolean>) detectDarkMode;
    }

    public int getScrim(boolean isDark) {
        return isDark ? darkScrim : lightScrim;
    }

    public int getScrimWithEnforcedContrast(boolean isDark) {
        if (nightMode == Configuration.UI_MODE_NIGHT_UNDEFINED) {
            return android.graphics.Color.TRANSPARENT;
        }
        return isDark ? darkScrim : lightScrim;
    }
}
