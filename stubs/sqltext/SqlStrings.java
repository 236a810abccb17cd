// Stand-in for a readable-named copy of Room's StringUtil (appendPlaceholders).
package sqltext;

public final class SqlStrings {
    private SqlStrings() {}

    /** count question marks separated by commas */
    public static void appendPlaceholders(int count, StringBuilder builder) {
        com.facebook.imagepipeline.nativecode.b_2.b(count, builder);
    }
}
