// Stand-in for kotlin-reflect's ReflectAnnotationSource under a recovered name: wraps the real one.
package reflectsource;

import java.lang.annotation.Annotation;

public final class AnnotationSource {
    public final kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectAnnotationSource source;

    public AnnotationSource(Annotation annotation) {
        this.source = new kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectAnnotationSource(annotation);
    }
}
