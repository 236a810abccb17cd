// Stand-in for an obfuscated copy of Kotlin's Regex (the diagnostic log's unsafe-character pattern under the other build's name).
package fk;

import kotlin.text.Regex;

public final class l {
    public final Regex regex;

    public l(String pattern) {
        this.regex = new Regex(pattern);
    }
}
