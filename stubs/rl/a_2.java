// Stand-in for the compiler's switch map over KVariance (ql.a0_2): INVARIANT 1, IN 2, OUT 3.
package rl;

public final class a_2 {
    public static final int[] $SwitchMap$ql$a0_2 = new int[ql.a0_2.values().length];

    static {
        $SwitchMap$ql$a0_2[ql.a0_2.INVARIANT.ordinal()] = 1;
        $SwitchMap$ql$a0_2[ql.a0_2.IN.ordinal()] = 2;
        $SwitchMap$ql$a0_2[ql.a0_2.OUT.ordinal()] = 3;
    }

    private a_2() {
    }
}
