// Stand-in for kotlin-reflect's Name under a second recovered name: wraps the real one.
package names;

public final class SimpleName {
    public final kotlin.reflect.jvm.internal.impl.name.Name name;

    public final boolean isSpecial;

    public SimpleName(kotlin.reflect.jvm.internal.impl.name.Name name) {
        this.name = name;
        this.isSpecial = name.isSpecial();
    }

    public String asString() {
        return name.asString();
    }

    public static SimpleName identifier(String name) {
        return new SimpleName(kotlin.reflect.jvm.internal.impl.name.Name.identifier(name));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SimpleName && ((SimpleName) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name.toString();
    }
}
