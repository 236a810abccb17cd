// Stand-in for an obfuscated copy of Kotlin's StringsKt search helpers (hands on to the real ones).
package text;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class TextSearch {
    private TextSearch() {
    }

    /** indexOfAny(chars, startIndex, ignoreCase) */
    public static int indexOfAny(CharSequence sequence, char[] chars, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOfAny(sequence, chars, startIndex, ignoreCase);
    }

    /** indexOf$default: flags bit 4 leaves ignoreCase at its default, false. */
    public static int indexOf(CharSequence sequence, String string, int startIndex, int flags) {
        return StringsKt.indexOf(sequence, string, startIndex, false);
    }

    /** indexOfAny(chars, startIndex, ignoreCase), under the other build's name. */
    public static int indexOfAnyChar(CharSequence sequence, char[] chars, int startIndex, boolean ignoreCase) {
        return indexOfAny(sequence, chars, startIndex, ignoreCase);
    }

    /** indexOf$default under the other build's name: flags bit 4 leaves ignoreCase at its default, false. */
    public static int indexOfString(CharSequence sequence, String string, int startIndex, int flags) {
        return indexOf(sequence, string, startIndex, flags);
    }

    /** regionMatchesImpl: other[otherOffset, +length) against self[thisOffset, +length). */
    public static boolean regionMatchesAt(CharSequence self, int thisOffset, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
        if (otherOffset < 0 || thisOffset < 0 || thisOffset > self.length() - length || otherOffset > other.length() - length) {
            return false;
        }
        for (int index = 0; index < length; index++) {
            if (!CharsKt.equals(self.charAt(thisOffset + index), other.charAt(otherOffset + index), ignoreCase)) {
                return false;
            }
        }
        return true;
    }
}
