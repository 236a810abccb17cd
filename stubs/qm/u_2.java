// Stand-in for an obfuscated copy of kotlin-reflect's LazyJavaPackageScope: b its resolver context, o its package fragment.
package qm;

public class u_2 {
    public final q5.j_2 b;
    public final cm.j0_2 o;

    public u_2(q5.j_2 b, cm.j0_2 o) {
        this.b = b;
        this.o = o;
    }
}
