// Stand-in for a copy of R8-outlined string-template helpers (a StringBuilder started from several parts).
package textbuild;

public final class StringUtils {
    private StringUtils() {}

    public static StringBuilder builderOf(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
