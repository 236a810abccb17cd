// Stand-in for a react-native-screens sizing helper under an invented name (a host here): converts the sizes it is given from pixels to density-independent units (mask is Kotlin's default-argument mask).
package screensizes;

public final class SizeUpdater {
    private SizeUpdater() {
    }

    /** baseSize and each non-null size, in dp; a null size stays null. */
    public static Float[] update(float baseSize, float density, Integer width, Integer height, Integer top, Integer bottom, int mask) {
        Integer[] sizes = {width, height, top, bottom};
        Float[] result = new Float[sizes.length + 1];
        result[0] = baseSize;
        for (int index = 0; index < sizes.length; index++) {
            result[index + 1] = sizes[index] == null ? null : sizes[index] / density;
        }
        return result;
    }
}
