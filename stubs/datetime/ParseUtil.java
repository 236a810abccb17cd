// Stand-in for kotlinx-datetime's truncateForErrorMessage: the text cut to a length, with "..." when cut.
package datetime;

public final class ParseUtil {
    private ParseUtil() {
    }

    public static String truncate(int maxLength, String text) {
        return text.length() <= maxLength ? text : text.substring(0, maxLength) + "...";
    }
}
