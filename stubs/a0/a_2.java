// Stand-in for R8-outlined helpers: o appends a long and a suffix, then builds the string; l and n concatenate; d is (a - b) * t + c.
package a0;

public final class a_2 {
    private a_2() {}

    public static String o(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** prefix + value */
    public static String l(String prefix, Object value) {
        return prefix + value;
    }

    /** first + second + third */
    public static String n(String first, String second, String third) {
        return first + second + third;
    }

    /** (a - b) * t + c, the outlined interpolation step: lerp from b to a when c is b. */
    public static float d(float a, float b, float t, float c) {
        return (a - b) * t + c;
    }
}
