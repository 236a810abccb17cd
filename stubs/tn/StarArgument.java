// Stand-in for an obfuscated copy of kotlin-reflect's StarProjectionImpl: wraps the real one, made for a type parameter.
package tn;

import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;

public class StarArgument extends Projection {
    public StarArgument(zl.TypeParamDescriptor parameter) {
        super(new StarProjectionImpl(parameter.real()));
    }

    StarArgument(TypeProjection real) {
        super(real);
    }
}
