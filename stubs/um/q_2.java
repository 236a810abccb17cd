// Stand-in for an obfuscated copy of kotlin-reflect's TypeEnhancementInfo: a maps a type index to its qualifiers.
package um;

import java.util.Map;

public final class q_2 {
    public final Map<Integer, d_2> a;

    public q_2(Map<Integer, d_2> a) {
        this.a = a;
    }
}
