// Stand-in for kotlin-reflect's AnnotationDescriptor (wraps the real one).
package app.descriptors;

public final class AnnotationDescriptor {
    public final kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor real;

    public AnnotationDescriptor(kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor real) {
        this.real = real;
    }
}
