// Stand-in for an obfuscated copy of Kotlin's String.regionMatches (arguments in the recovered order).
package text;

public final class TextMatching {
    private TextMatching() {
    }

    public static boolean regionMatches(int thisOffset, int otherOffset, int length, String self, String other, boolean ignoreCase) {
        return ignoreCase ? self.regionMatches(true, thisOffset, other, otherOffset, length) : self.regionMatches(thisOffset, other, otherOffset, length);
    }
}
