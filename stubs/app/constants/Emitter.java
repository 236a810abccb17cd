// Stand-in for kotlin-reflect's Annotations (AnnotationsImpl, with one shared EMPTY): a list of annotations, handed on to the real one.
package app.constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;

public final class Emitter {
    public static final Emitter EMPTY = new Emitter(Collections.emptyList());

    public final List annotations;

    public Emitter(List annotations) {
        this.annotations = annotations;
    }

    /** The real Annotations of the wrapped descriptors. */
    public Annotations toReal() {
        List<AnnotationDescriptor> real = new ArrayList<>();
        for (Object annotation : annotations) {
            real.add(annotation instanceof app.descriptors.AnnotationDescriptor ? ((app.descriptors.AnnotationDescriptor) annotation).real : (AnnotationDescriptor) annotation);
        }
        return Annotations.Companion.create(real);
    }
}
