// Stand-in for an obfuscated copy of a holder whose state r carries a result o.
package zf;

public class b_2 {
    public final State r = new State();

    public static final class State {
        public hg.e_2 o;
    }
}
