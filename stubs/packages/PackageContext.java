// Stand-in for an obfuscated copy of kotlin-reflect's LazyJavaResolverContext (its Java class resolver).
package packages;

public class PackageContext {
    public final ClassResolver resolver;

    public PackageContext(ClassResolver resolver) {
        this.resolver = resolver;
    }
}
