// Stand-in for an obfuscated copy of kotlin-reflect's LazyJavaPackageScope.FindClassRequest: a the name, b the Java class when already known.
package qm;

public final class q_2 {
    public final cn.e_2 a;
    public final fm.n_2 b;

    public q_2(cn.e_2 a, fm.n_2 b) {
        this.a = a;
        this.b = b;
    }
}
