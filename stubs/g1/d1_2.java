// Stand-in for an obfuscated copy of AndroidX Fragment's FragmentTransaction.Op (a is the command, b the fragment).
package g1;

import androidx.fragment.app.Fragment;

public final class d1_2 {
    public final int a;
    public final Fragment b;

    public d1_2(int cmd, Fragment fragment) {
        this.a = cmd;
        this.b = fragment;
    }
}
