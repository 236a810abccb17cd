// Stand-in for the package-level FragmentTransaction member that g1.a_2 reaches (addOp with a new Op).
package androidx.fragment.app;

public final class FragmentManagerFields {
    private FragmentManagerFields() {}

    public static void addOp(FragmentTransaction transaction, int cmd, Fragment fragment) {
        transaction.addOp(new FragmentTransaction.Op(cmd, fragment));
    }
}
