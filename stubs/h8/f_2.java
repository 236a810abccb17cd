// Stand-in for an obfuscated copy of Fresco's CountingMemoryCache.Entry: a the key, b the value reference (I is get).
package h8;

public final class f_2 {
    /** Fresco's CloseableReference as the entry holds it: I is get. */
    public static final class Ref {
        private final Object value;

        public Ref(Object value) {
            this.value = value;
        }

        public synchronized Object I() {
            return value;
        }
    }

    public final Object a;
    public final Ref b;

    public f_2(Object a, Ref b) {
        this.a = a;
        this.b = b;
    }
}
