// Stand-in for an obfuscated copy of Kotlin's KType; wraps the real kotlin.reflect.KType.
package qh;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

public class u_2 {
    public final KType type;

    public u_2(KType type) {
        this.type = type;
    }

    /** arguments */
    public List k() {
        List<KTypeProjection> arguments = type.getArguments();
        ArrayList result = new ArrayList(arguments.size());
        for (KTypeProjection projection : arguments) {
            result.add(new x_2(projection.getVariance(), projection.getType() == null ? null : new u_2(projection.getType())));
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof u_2 && type.equals(((u_2) obj).type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
