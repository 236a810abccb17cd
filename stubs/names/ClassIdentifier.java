// Stand-in for kotlin-reflect's ClassId under a second recovered name: wraps the real one.
package names;

public final class ClassIdentifier {
    public final kotlin.reflect.jvm.internal.impl.name.ClassId id;

    public ClassIdentifier(kotlin.reflect.jvm.internal.impl.name.ClassId id) {
        this.id = id;
    }

    public ClassIdentifier(QualifiedName packageName, SimpleName shortName) {
        this(new kotlin.reflect.jvm.internal.impl.name.ClassId(packageName.fqName, shortName.name));
    }

    public ClassIdentifier(QualifiedName packageName, QualifiedName relativeName, boolean local) {
        this(new kotlin.reflect.jvm.internal.impl.name.ClassId(packageName.fqName, relativeName.fqName, local));
    }

    public QualifiedName asQualifiedName() {
        return new QualifiedName(id.asSingleFqName());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClassIdentifier && ((ClassIdentifier) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
