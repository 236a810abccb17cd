// Stand-in for an obfuscated copy of kotlin-reflect's TypeProjection: wraps the real one (type, kind, star).
package tn;

import kotlin.reflect.jvm.internal.impl.types.TypeProjection;

public class Projection implements kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker {
    public final TypeProjection real;

    public Projection(TypeProjection real) {
        this.real = real;
    }

    public static Projection wrap(TypeProjection real) {
        if (real == null) {
            return null;
        }
        return real.isStarProjection() && real instanceof kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl ? new StarArgument(real) : new Projection(real);
    }

    public TypeBase type() {
        return Types.wrap(real.getType());
    }

    public ProjectionKind kind() {
        return ProjectionKind.of(real.getProjectionKind());
    }

    public boolean isStar() {
        return real.isStarProjection();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Projection && real.equals(((Projection) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
