// Stand-in for kotlin-reflect's JavaResolverComponents under a recovered name: wraps the real one.
package resolver;

public final class JavaComponents {
    public final kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents components;

    public JavaComponents(kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents components) {
        this.components = components;
    }
}
