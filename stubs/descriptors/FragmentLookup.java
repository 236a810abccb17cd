// Stand-in for kotlin-reflect's PackageFragmentProviderKt.packageFragments: the fragments a provider has for one package.
package descriptors;

import java.util.ArrayList;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class FragmentLookup {
    private FragmentLookup() {}

    public static ArrayList<PackagePart> collectFragments(PackagePartProvider provider, FqName fqName) {
        ArrayList<PackagePart> fragments = new ArrayList<>();
        provider.collectPackageFragments(fqName, fragments);
        return fragments;
    }
}
