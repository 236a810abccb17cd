// Stand-in for an obfuscated copy of Kotlin's String.regionMatches (arguments in the recovered order; hands on to TextMatching).
package text;

public final class TextCompare {
    private TextCompare() {
    }

    /** self.regionMatches(thisOffset, other, otherOffset, length, ignoreCase) */
    public static boolean regionMatches(int thisOffset, int otherOffset, int length, String self, String other, boolean ignoreCase) {
        return TextMatching.regionMatches(thisOffset, otherOffset, length, self, other, ignoreCase);
    }
}
