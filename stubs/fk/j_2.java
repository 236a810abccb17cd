// Stand-in for an obfuscated copy of Kotlin's MatcherMatchResult: a is groupValues.
package fk;

import java.util.regex.Matcher;

public class j_2 {
    public final Matcher matcher;
    public final CharSequence input;

    public j_2(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    public i_2 a() {
        return new i_2(matcher);
    }
}
