// Stand-in for kotlin-reflect's ClassId under a recovered name: wraps the real one (packageName = getPackageFqName).
package names;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class ClassId {
    public final kotlin.reflect.jvm.internal.impl.name.ClassId id;
    public final FqName packageName;

    public ClassId(kotlin.reflect.jvm.internal.impl.name.ClassId id) {
        this.id = id;
        this.packageName = id.getPackageFqName();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClassId && ((ClassId) o).id.equals(id);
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
