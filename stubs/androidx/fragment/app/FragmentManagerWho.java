// Stand-in for FragmentManager's package-level findFragmentByWho, which f1.s0_2 reads.
package androidx.fragment.app;

public final class FragmentManagerWho {
    private FragmentManagerWho() {}

    public static Fragment findFragmentByWho(FragmentManager manager, String who) {
        return manager.findFragmentByWho(who);
    }
}
