// Stand-in for a readable-named copy of Media3's Assertions: a is checkArgument(expression, message), message first.
package s1;

public final class Assertions {
    private Assertions() {}

    public static void a(Object errorMessage, boolean expression) {
        androidx.media3.common.util.Assertions.checkArgument(expression, errorMessage);
    }
}
