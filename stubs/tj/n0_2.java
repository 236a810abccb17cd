// Stand-in for an obfuscated copy of kotlin-reflect's erasure cache key: a type parameter paired with its type attributes.
package tj;

public final class n0_2 {
    public final zh.p0_2 a;
    public final ri.a b;

    public n0_2(zh.p0_2 typeParameter, ri.a typeAttr) {
        this.a = typeParameter;
        this.b = typeAttr;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof n0_2)) {
            return false;
        }
        n0_2 key = (n0_2) other;
        return java.util.Objects.equals(a, key.a) && java.util.Objects.equals(b, key.b);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(a, b);
    }
}
