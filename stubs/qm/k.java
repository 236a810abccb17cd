// Stand-in for an obfuscated merged Function0 of kotlin-reflect's LazyJavaClassMemberScope; kind 2 is an enum entry's member names (functions and variables).
package qm;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class k implements Function0<Object> {
    private final n_2 scope;
    private final int kind;

    public k(n_2 scope, int kind) {
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 2) {
            throw new IllegalStateException("Unknown lambda kind " + kind);
        }
        Set<Object> names = new LinkedHashSet<>(scope.functions.keySet());
        names.addAll(scope.properties.keySet());
        return names;
    }
}
