// Stand-in for an obfuscated copy of kotlin-reflect's KotlinClassFinderKt.findKotlinClass.
package app.lookup;

import app.binary.BinaryClass;
import app.finder.ClassFileFinder;
import app.metadata.VersionInfo;
import app.names.ClassIdentifier;

public final class BinaryClassLookup {
    private BinaryClassLookup() {}

    public static BinaryClass findBinaryClass(ClassFileFinder finder, ClassIdentifier classId, VersionInfo version) {
        return finder.findKotlinClass(classId, version);
    }
}
