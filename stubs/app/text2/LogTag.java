// Stand-in for an obfuscated copy of Kotlin's Regex (its compiled pattern too), as the diagnostic log keeps its unsafe-character pattern.
package app.text2;

import kotlin.text.Regex;

public final class LogTag {
    public final Regex regex;
    public final java.util.regex.Pattern pattern;

    public LogTag(String pattern) {
        this.regex = new Regex(pattern);
        this.pattern = regex.toPattern();
    }
}
