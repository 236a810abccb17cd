// Stand-in for an R8-outlined helper of Kotlin data classes (hash steps and string building: y joins two strings).
package future;

public final class b1_2 {
    private b1_2() {}

    /** One hash step over an int field: (acc + hash(value)) * multiplier. */
    public static int e(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    /** String building: first + second. */
    public static String y(String first, String second) {
        return first + second;
    }

    /** React Native's MapBuilder.of(key, value), merged into this class by R8. */
    public static java.util.Map t(Object key, Object value) {
        return com.facebook.react.common.MapBuilder.of(key, value);
    }
}
