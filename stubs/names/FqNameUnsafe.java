// Stand-in for kotlin-reflect's FqNameUnsafe under the name the recovered code uses: wraps the real one (value is its dotted text).
package names;

public final class FqNameUnsafe {
    public final kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe fqName;
    public final String value;

    public FqNameUnsafe(kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe fqName) {
        this.fqName = fqName;
        this.value = fqName.asString();
    }

    public boolean isRoot() {
        return fqName.isRoot();
    }
}
