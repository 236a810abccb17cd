// Stand-in for an obfuscated copy of kotlin-reflect's LazyJavaPackageFragment: a package and its resolver context.
package packages;

public class JavaPackage {
    public final String name;
    public final PackageContext context;

    public JavaPackage(String name, PackageContext context) {
        this.name = name;
        this.context = context;
    }
}
