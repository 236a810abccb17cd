// Stand-in for an obfuscated copy of kotlin-reflect's ReflectJavaClass: the Java class a lookup found; c is its FqName.
package fm;

public final class n_2 {
    public final Class<?> klass;

    public n_2(Class<?> klass) {
        this.klass = klass;
    }

    public cn.c_2 c() {
        return new cn.c_2(c_2.a(klass).real.asSingleFqName());
    }
}
