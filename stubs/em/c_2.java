// Stand-in for an obfuscated copy of kotlin-reflect's ReflectKotlinClass: a the class, b its header (b.c the header kind).
package em;

public final class c_2 {
    public final Class<?> a;
    public final Header b;

    public c_2(Class<?> klass, wm.a_2 kind) {
        this.a = klass;
        this.b = new Header(kind);
    }

    /** KotlinClassHeader: c is its kind. */
    public static final class Header {
        public final wm.a_2 c;

        Header(wm.a_2 kind) {
            this.c = kind;
        }
    }
}
