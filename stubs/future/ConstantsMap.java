// Stand-in for a copy of R8-outlined helpers of Kotlin data classes and string templates (hash steps, string building).
package future;

public final class ConstantsMap {
    private ConstantsMap() {}

    /** One hash step over a string field: (acc + hash(value)) * multiplier, a null value hashing as 0. */
    public static int combine(int acc, int multiplier, String value) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** builder.append(first).append(separator).append(last), as text. */
    public static String appendAndBuild(StringBuilder builder, String first, String separator, String last) {
        return builder.append(first).append(separator).append(last).toString();
    }
}
