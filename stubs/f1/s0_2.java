// Stand-in for an obfuscated copy of FragmentManager: over a real one (G = mLaunchedFragments, c = mFragmentStore whose f is findFragmentByWho), and as ComponentHolder reads it (y the parent fragment, o the lifecycle callbacks dispatcher, w_3 the host, m its activity).
package f1;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerWho;

import app.dispatch2.ComponentHolder;

import java.util.ArrayDeque;

public class s0_2 {
    /** AndroidX's FragmentHostCallback, the field read here. */
    public static class Host {
        public final k.h m;

        public Host(k.h activity) {
            this.m = activity;
        }
    }

    public final FragmentManager real;
    public final ArrayDeque<n0_2> G = new ArrayDeque<>();
    public final Store c = new Store();
    public final ComponentHolder o = new ComponentHolder(this);
    public Host w_3;
    public z_2 y;

    public s0_2() {
        this(null);
    }

    public s0_2(FragmentManager real) {
        this.real = real;
    }

    public final class Store {
        public Fragment f(String who) {
            return FragmentManagerWho.findFragmentByWho(real, who);
        }
    }
}
