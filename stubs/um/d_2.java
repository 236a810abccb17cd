// Stand-in for an obfuscated copy of kotlin-reflect's JavaTypeQualifiers: e is NONE.
package um;

public final class d_2 {
    public static final d_2 e = new d_2(null, null);

    public final Object nullability;
    public final Object mutability;

    public d_2(Object nullability, Object mutability) {
        this.nullability = nullability;
        this.mutability = mutability;
    }
}
