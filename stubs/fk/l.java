// Stand-in for an obfuscated copy of Kotlin's Regex: wraps the real one.
package fk;

import kotlin.text.Regex;

public final class l {
    public final Regex regex;

    public l(Regex regex) {
        this.regex = regex;
    }

    public l(String pattern) {
        this.regex = new Regex(pattern);
    }
}
