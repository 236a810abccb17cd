// Stand-in for a react-native-screens sizing helper under the other build's invented name (a host here): converts the sizes it is given from pixels to density-independent units (mask is Kotlin's default-argument mask), as screensizes.SizeUpdater does.
package measure;

import screensizes.SizeUpdater;

public final class ScreenMeasurer {
    private ScreenMeasurer() {
    }

    /** baseSize and each non-null size, in dp; a null size stays null. */
    public static Float[] updateSize(float baseSize, float density, Integer width, Integer height, Integer top, Integer bottom, int mask) {
        return SizeUpdater.update(baseSize, density, width, height, top, bottom, mask);
    }
}
