// Stand-in for kotlin-reflect's FqNameUnsafe under a recovered name: wraps the real one.
package names;

public final class UnsafeName {
    public final kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe fqName;

    public UnsafeName(kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe fqName) {
        this.fqName = fqName;
    }

    public SimpleName shortName() {
        return new SimpleName(fqName.shortName());
    }

    public QualifiedName toSafe() {
        return new QualifiedName(fqName.toSafe());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UnsafeName && ((UnsafeName) o).fqName.equals(fqName);
    }

    @Override
    public int hashCode() {
        return fqName.hashCode();
    }

    @Override
    public String toString() {
        return fqName.toString();
    }
}
