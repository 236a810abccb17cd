// Stand-in for an obfuscated copy of FragmentManager, over a real one (G = mLaunchedFragments, c = mFragmentStore whose f is findFragmentByWho).
package f1;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerWho;

import java.util.ArrayDeque;

public class s0_2 {
    public final FragmentManager real;
    public final ArrayDeque<n0_2> G = new ArrayDeque<>();
    public final Store c = new Store();

    public s0_2(FragmentManager real) {
        this.real = real;
    }

    public final class Store {
        public Fragment f(String who) {
            return FragmentManagerWho.findFragmentByWho(real, who);
        }
    }
}
