// Stand-in for an obfuscated copy of kotlin-reflect's JavaResolverComponents: a storage manager, b class finder, c Kotlin class finder, d deserialized descriptor resolver, j source element factory; q, s, t, x the qualifier resolver, resolver cache, settings and synthetic parts provider.
package pm;

public final class a_2 {
    public final sn.n_2 a;
    public final em.b_2 b;
    public final fc.i_2 c;
    public final vm.e_2 d;
    public final SourceFactory j;
    public final Object q;
    public final Object s;
    public final Object t;
    public final Object x;

    public a_2(sn.n_2 a, em.b_2 b, fc.i_2 c, vm.e_2 d, Object q, Object s, Object t, Object x) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.j = new SourceFactory();
        this.q = q;
        this.s = s;
        this.t = t;
        this.x = x;
    }

    /** JavaSourceElementFactory: c is the source element of a Java member. */
    public static final class SourceFactory {
        public Object c(Object member) {
            return member;
        }
    }
}
