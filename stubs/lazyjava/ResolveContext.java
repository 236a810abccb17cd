// Stand-in for kotlin-reflect's LazyJavaResolverContext under a recovered name: builds the real one.
package lazyjava;

import kotlin.Lazy;
import resolver.JavaComponents;
import resolver.TypeParamResolver;

/**
 * Keeps the given components and resolver, and builds kotlin-reflect's real
 * LazyJavaResolverContext from the objects they wrap.
 */
public final class ResolveContext {
    public final kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext context;
    public final JavaComponents components;
    public final TypeParamResolver typeParameterResolver;

    @SuppressWarnings("unchecked")
    public ResolveContext(JavaComponents components, TypeParamResolver typeParameterResolver, Lazy<?> defaultTypeQualifiers) {
        this.components = components;
        this.typeParameterResolver = typeParameterResolver;
        this.context = new kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext(components.components, typeParameterResolver.resolver,
                (Lazy<kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType>) defaultTypeQualifiers);
    }
}
