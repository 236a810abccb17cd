// Stand-in for kotlin-reflect's ClassOrPackageFragmentDescriptor under a recovered name: wraps the real one.
package descriptors;

public final class ClassOrPackage {
    public final kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor descriptor;

    public ClassOrPackage(kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
