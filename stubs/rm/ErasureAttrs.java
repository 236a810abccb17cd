// Stand-in for an obfuscated copy of kotlin-reflect's ErasureTypeAttributes: the real one's default type and visited type parameters, read into fields.
package rm;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.ErasureTypeAttributes;

public class ErasureAttrs {
    public final ErasureTypeAttributes real;
    public final tn.PlainType defaultType;
    public final Set visited;

    public ErasureAttrs(ErasureTypeAttributes real) {
        this.real = real;
        this.defaultType = real.getDefaultType() != null ? (tn.PlainType) tn.Types.wrap(real.getDefaultType()) : null;
        Set<TypeParameterDescriptor> realVisited = real.getVisitedTypeParameters();
        if (realVisited == null) {
            this.visited = null;
        } else {
            LinkedHashSet set = new LinkedHashSet();
            for (TypeParameterDescriptor parameter : realVisited) {
                set.add(new zl.TypeParamDescriptor(parameter));
            }
            this.visited = set;
        }
    }
}
