// Stand-in for kotlin-reflect's Annotations under a recovered name: wraps the real one.
package annotations;

public final class AnnotationList {
    public final kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations annotations;

    public AnnotationList(kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations annotations) {
        this.annotations = annotations;
    }

    public boolean isEmpty() {
        return annotations.isEmpty();
    }
}
