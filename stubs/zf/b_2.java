// Stand-in for an obfuscated copy of expo-updates' UpdatesController (r its launcher state, whose o is the value read back; ContinuationLambda also names it, with members i and b).
package zf;

public class b_2 {
    public final State r = new State();

    public static final class State {
        public hg.e_2 o;
    }
}
