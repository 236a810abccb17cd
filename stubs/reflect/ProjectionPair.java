// Stand-in for Kotlin's KTypeProjection under an invented name: a variance (null for a star) and a type.
package reflect;

public final class ProjectionPair {
    public final ql.a0_2 kind;
    public final Object type;

    public ProjectionPair(ql.a0_2 kind, Object type) {
        this.kind = kind;
        this.type = type;
    }
}
