// Stand-in for an obfuscated copy of kotlin-reflect's ClassId over a Java class (package name and relative class name).
package ids;

public class ClassIdentifier {
    public final String packageName;
    public final String relativeName;

    public ClassIdentifier(String packageName, String relativeName) {
        this.packageName = packageName;
        this.relativeName = relativeName;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public String toString() {
        return packageName.replace('.', '/') + "/" + relativeName;
    }
}
