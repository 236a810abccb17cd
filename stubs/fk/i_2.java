// Stand-in for an obfuscated copy of Kotlin's MatcherMatchResult group values: the groups of a match as a list.
package fk;

import java.util.AbstractList;
import java.util.regex.MatchResult;

public class i_2 extends AbstractList<String> {
    public final MatchResult match;

    public i_2(MatchResult match) {
        this.match = match;
    }

    @Override
    public String get(int index) {
        String group = match.group(index);
        return group == null ? "" : group;
    }

    @Override
    public int size() {
        return match.groupCount() + 1;
    }
}
