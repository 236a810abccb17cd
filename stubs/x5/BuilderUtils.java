// Stand-in for an R8-outlined StringBuilder helper that appends the last parts and builds the string.
package x5;

public final class BuilderUtils {
    private BuilderUtils() {}

    public static String appendClose(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
