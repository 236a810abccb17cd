// Stand-in for an obfuscated copy of kotlin-reflect's AnnotationValue: wraps the real one over the annotation's real descriptor.
package hn;

public class AnnotationValue extends ConstValue {
    public AnnotationValue(Object annotation) {
        super(new kotlin.reflect.jvm.internal.impl.resolve.constants.AnnotationValue(((am.AnnotationModel) annotation).real));
    }
}
