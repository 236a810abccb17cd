// Stand-in for an obfuscated copy of kotlin-reflect's LazyJavaPackageFragment: F is its package FqName.
package cm;

public class j0_2 {
    public final cn.c_2 F;

    public j0_2(cn.c_2 F) {
        this.F = F;
    }
}
