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

    @Override
    public boolean equals(Object o) {
        return o instanceof FqNameUnsafe && ((FqNameUnsafe) o).fqName.equals(fqName);
    }

    @Override
    public int hashCode() {
        return fqName.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
