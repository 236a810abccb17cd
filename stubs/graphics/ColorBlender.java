// Stand-in for the call React Native's gradient code makes to AndroidX ColorUtils.blendARGB (ratio first here).
package graphics;

import androidx.core.graphics.ColorUtils;

public final class ColorBlender {
    private ColorBlender() {}

    public static int blend(float ratio, int startColor, int endColor) {
        return ColorUtils.blendARGB(startColor, endColor, ratio);
    }
}
