// Stand-in for Kotlin's boxing of a float into Float (Float.valueOf), as written for a nullable Float.
package data;

public final class Numbers {
    private Numbers() {}

    public static Float toFloat(float value) {
        return Float.valueOf(value);
    }
}
