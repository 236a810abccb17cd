// Stand-in for an obfuscated copy of AndroidX's Fragment: o is getParentFragmentManager.
package f1;

public class z_2 {
    public s0_2 mFragmentManager;

    /** getParentFragmentManager */
    public s0_2 o() {
        if (mFragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return mFragmentManager;
    }
}
