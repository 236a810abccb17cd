// Stand-in for an obfuscated merged Function1 lambda class of kotlin-reflect: kind 24 erases a type parameter's upper bound, kind 11 looks an annotation name up in the nullability states map.
package ci;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.dispatch2.ComponentHolder;
import kotlin.jvm.functions.Function1;

public final class a implements Function1<Object, Object> {
    private final int kind;
    private final Object target;

    public a(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object argument) {
        ComponentHolder holder = (ComponentHolder) target;
        switch (kind) {
            case 24: {
                tj.n0_2 key = (tj.n0_2) argument;
                Set<zh.p0_2> visited = new HashSet<>();
                if (key.b.e != null) {
                    visited.addAll(key.b.e);
                }
                visited.add(key.a);
                ri.a attr = new ri.a(visited, key.b.f);
                tj.s0_2 identity = tj.s0_2.create(Collections.<tj.x0_2.TypeConstructor, tj.o0_2>emptyMap());
                Iterator bounds = holder.collectTypes(identity, key.a.getUpperBounds(), attr).iterator();
                return bounds.hasNext() ? bounds.next() : holder.resolveUpperBound(key.b);
            }
            case 11:
                return ((Map) holder.primary).get(argument);
            // Kinds other than 24 and 11 throw in this stub, whereas the merged lambda class it
            // imitates runs a body for each kind it holds.
            default:
                throw new IllegalStateException("lambda kind " + kind);
        }
    }
}
