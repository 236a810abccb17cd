// Stand-in for an obfuscated copy of DataStore's internal State UnInitialized: one instance.
package s0;

public final class i0_2 extends q0_2 {
    public static final i0_2 INSTANCE = new i0_2();

    private i0_2() {
        super(-1);
    }
}
