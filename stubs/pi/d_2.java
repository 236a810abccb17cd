// Stand-in for an obfuscated copy of kotlin-reflect's LazyJavaPackageFragmentProvider, over the real one (c = the package's fragment, or null).
package pi;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;

public class d_2 {
    public final LazyJavaPackageFragmentProvider real;

    public d_2(LazyJavaPackageFragmentProvider real) {
        this.real = real;
    }

    public qi.p_2 c(cj.b_2.Fq fqName) {
        List<LazyJavaPackageFragment> fragments = real.getPackageFragments(fqName.real);
        return fragments.isEmpty() ? null : new qi.p_2(fragments.get(0));
    }
}
