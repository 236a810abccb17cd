// Stand-in for an obfuscated copy of kotlin-reflect's TypeSubstitutor: f is getSubstitution (d looks a type up), g is safeSubstitute.
package tj;

import java.util.Map;

public final class s0_2 {
    /** kotlin-reflect's TypeSubstitution: d gives the projection a type is replaced by, or null. */
    public interface Substitution {
        o0_2 d(w_2 key);
    }

    private final Substitution substitution;

    public s0_2(Substitution substitution) {
        this.substitution = substitution;
    }

    public static s0_2 create(final Map<x0_2.TypeConstructor, o0_2> map) {
        return new s0_2(key -> key == null ? null : map.get(key.o()));
    }

    public Substitution f() {
        return substitution;
    }

    /** safeSubstitute: the type itself when nothing replaces it. */
    public w_2 g(w_2 type, y0_2 howThisTypeIsUsed) {
        o0_2 replacement = substitution.d(type);
        if (replacement == null || replacement.b() == null) {
            return type;
        }
        return replacement.b();
    }
}
