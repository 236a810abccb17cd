// Stand-in for kotlin-reflect's FqName under a recovered name (raw = its FqNameUnsafe): wraps the real one.
package names;

public final class QualifiedName {
    public final kotlin.reflect.jvm.internal.impl.name.FqName fqName;
    public final UnsafeName raw;

    public QualifiedName(String name) {
        this(new kotlin.reflect.jvm.internal.impl.name.FqName(name));
    }

    public QualifiedName(kotlin.reflect.jvm.internal.impl.name.FqName fqName) {
        this.fqName = fqName;
        this.raw = new UnsafeName(fqName.toUnsafe());
    }

    public QualifiedName parent() {
        return new QualifiedName(fqName.parent());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QualifiedName && ((QualifiedName) o).fqName.equals(fqName);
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
