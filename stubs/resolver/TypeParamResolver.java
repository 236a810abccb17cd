// Stand-in for kotlin-reflect's TypeParameterResolver under a recovered name: wraps the real one.
package resolver;

public class TypeParamResolver {
    public final kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver resolver;

    public TypeParamResolver(kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver resolver) {
        this.resolver = resolver;
    }
}
