// Stand-in for an obfuscated copy of Firebase's Qualified: a component type with an optional qualifier annotation (a is unqualified).
package ve;

import java.util.Objects;

public final class p_2 {
    public final Class qualifier;
    public final Class type;

    public p_2(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static p_2 a(Class type) {
        return new p_2(Unqualified.class, type);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof p_2)) {
            return false;
        }
        p_2 that = (p_2) other;
        return qualifier.equals(that.qualifier) && type.equals(that.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(qualifier, type);
    }

    @Override
    public String toString() {
        return qualifier == Unqualified.class ? type.getName() : "@" + qualifier.getName() + " " + type.getName();
    }

    /** The marker of an unqualified type. */
    public @interface Unqualified {
    }
}
