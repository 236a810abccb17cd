// Stand-in for an obfuscated R8 outline class: string building (m) and data-class hash steps (c).
package a0;

public final class i_2 {
    private i_2() {}

    public static String m(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    /** (hash + Boolean.hashCode(value)) * multiplier */
    public static int c(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
