// Stand-in for an obfuscated R8 outline class: m appends two parts and returns the built string.
package a0;

public final class i_2 {
    private i_2() {}

    public static String m(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
