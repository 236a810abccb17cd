// Stand-in for kotlin-reflect's PackageFragmentProviderOptimized: adds the fragments of one package to a collection.
package descriptors;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface PackagePartProvider {
    void collectPackageFragments(FqName fqName, Collection<PackagePart> packageFragments);
}
