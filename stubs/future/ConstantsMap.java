// Stand-in for R8-outlined string and hash helpers of Kotlin data classes (toString and hashCode pieces); of is React Native's MapBuilder.of, merged under the same name.
package future;

public final class ConstantsMap {
    private ConstantsMap() {}

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /** (hash + value.hashCode()) * multiplier, one step of a data class hashCode */
    public static int addHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** same step as addHash */
    public static int mixHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** same step as addHash, a null value hashing as 0 */
    public static int combine(int hash, int multiplier, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** builder.append(first).append(separator).append(last), as text */
    public static String appendAndBuild(StringBuilder builder, String first, String separator, String last) {
        return builder.append(first).append(separator).append(last).toString();
    }

    /** MapBuilder.of(key, value) */
    public static <K, V> java.util.Map<K, V> of(K key, V value) {
        return com.facebook.react.common.MapBuilder.of(key, value);
    }

    /** builder.append(Reflection.getOrCreateKotlinClass(cls)), as text: a Kotlin string template naming a class */
    public static String appendClassName(kotlin.jvm.internal.ReflectionFactory factory, Class cls, StringBuilder builder) {
        builder.append(factory.getOrCreateKotlinClass(cls));
        return builder.toString();
    }
}
