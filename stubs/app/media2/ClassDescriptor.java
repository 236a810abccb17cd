// Stand-in for kotlin-reflect's ClassDescriptor as the class finder returns it: wraps the real descriptor.
package app.media2;

public final class ClassDescriptor {
    public final kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor descriptor;

    public ClassDescriptor(kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
