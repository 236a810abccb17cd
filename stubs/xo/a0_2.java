// Stand-in for an obfuscated copy of kotlinx.serialization.json.JsonPrimitive; a() is its content.
package xo;

public abstract class a0_2 implements k {
    /** content */
    public abstract String a();

    /** isString */
    public abstract boolean b();

    @Override
    public String toString() {
        return l.toKotlinx(this).toString();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a0_2 && b() == ((a0_2) other).b() && a().equals(((a0_2) other).a());
    }

    @Override
    public int hashCode() {
        return a().hashCode() * 31 + (b() ? 1 : 0);
    }

    /** A string, number or boolean literal (kotlinx's JsonLiteral). */
    public static final class Literal extends a0_2 {
        private final String content;
        private final boolean isString;

        public Literal(Object body, boolean isString) {
            this.content = body.toString();
            this.isString = isString;
        }

        @Override
        public String a() {
            return content;
        }

        @Override
        public boolean b() {
            return isString;
        }
    }
}
