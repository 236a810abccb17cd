// Stand-in for an obfuscated copy of kotlin-reflect's PackageFragmentProvider: the fragments of a package, one per package name.
package providers;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import packages.ClassResolver;
import packages.JavaPackage;
import packages.PackageContext;

public class PackageProvider {
    private final PackageContext context = new PackageContext(new ClassResolver());

    public Sequence<JavaPackage> getFragments(String packageName) {
        return SequencesKt.sequenceOf(new JavaPackage(packageName, context));
    }
}
