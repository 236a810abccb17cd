// Stand-in for an obfuscated copy of kotlin-reflect's StarProjectionImpl: wraps the real one, made for a type parameter (R8 gave the same name to the projection asTypeArgument makes).
package tn;

import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;

public class StarArgument extends Projection {
    public StarArgument(zl.TypeParamDescriptor parameter) {
        super(new StarProjectionImpl(parameter.real()));
    }

    public StarArgument(TypeProjection real) {
        super(real);
    }
}
