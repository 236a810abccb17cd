// Stand-in for kotlin-reflect's FqName under the name the recovered code uses: wraps the real one (unsafeName is its FqNameUnsafe).
package names;

public final class FqName {
    public static final FqName ROOT = new FqName(kotlin.reflect.jvm.internal.impl.name.FqName.ROOT);

    public final kotlin.reflect.jvm.internal.impl.name.FqName fqName;
    public final FqNameUnsafe unsafeName;

    public FqName(String name) {
        this(new kotlin.reflect.jvm.internal.impl.name.FqName(name));
    }

    public FqName(kotlin.reflect.jvm.internal.impl.name.FqName fqName) {
        this.fqName = fqName;
        this.unsafeName = new FqNameUnsafe(fqName.toUnsafe());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FqName && ((FqName) o).fqName.equals(fqName);
    }

    @Override
    public int hashCode() {
        return fqName.hashCode();
    }
}
