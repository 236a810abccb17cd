// Stand-in for Media3's Assertions under a recovered name (checkArgument).
package checks;

public final class Assertions {
    private Assertions() {}

    public static void checkArgument(boolean expression) {
        androidx.media3.common.util.Assertions.checkArgument(expression);
    }
}
