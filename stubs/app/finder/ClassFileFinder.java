// Stand-in for an obfuscated copy of kotlin-reflect's ReflectKotlinClassFinder: loads a class by its ClassId through a class loader.
package app.finder;

import app.binary.BinaryClass;
import app.metadata.VersionInfo;
import app.names.ClassIdentifier;

public class ClassFileFinder {
    public final ClassLoader classLoader;

    public ClassFileFinder(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    /** The Kotlin class for classId, or null when it is not loadable or carries no Kotlin header. */
    public BinaryClass findKotlinClass(ClassIdentifier classId, VersionInfo version) {
        Class<?> klass;
        try {
            klass = Class.forName(classId.binaryName(), false, classLoader);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
        return BinaryClass.create(klass);
    }
}
