// Stand-in for an obfuscated copy of kotlin-reflect's ReflectJavaClassFinder: a is the class loader it finds classes in.
package em;

public final class b_2 {
    public final ClassLoader a;

    public b_2(ClassLoader a) {
        this.a = a;
    }
}
