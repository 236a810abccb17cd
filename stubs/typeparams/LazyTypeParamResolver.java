// Stand-in for kotlin-reflect's LazyJavaTypeParameterResolver under a recovered name: builds the real one.
package typeparams;

import descriptors.ClassOrPackage;
import lazyjava.ResolveContext;
import reflectutil.TypeParameterOwner;
import resolver.TypeParamResolver;

public final class LazyTypeParamResolver extends TypeParamResolver {
    public LazyTypeParamResolver(ResolveContext context, ClassOrPackage owner, TypeParameterOwner typeParameterOwner, int typeParametersIndexOffset) {
        super(new kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver(context.context, owner.descriptor, typeParameterOwner.owner, typeParametersIndexOffset));
    }
}
