// Stand-in for an obfuscated copy of expo structured headers' Item (RFC 8941): get is the bare value, s its parameters, D serializeTo.
package yf;

public abstract class g_2 {
    /** The bare value. */
    public abstract Object get();

    /** serializeTo: the bare value, then its parameters. */
    public abstract StringBuilder D(StringBuilder builder);

    /** The item's parameters; the items built here carry none. */
    public Parameters s() {
        return Parameters.EMPTY;
    }

    public static final class Parameters {
        static final Parameters EMPTY = new Parameters();

        /** serializeTo: nothing for an empty parameter list. */
        public StringBuilder a(StringBuilder builder) {
            return builder;
        }
    }
}
