// Stand-in for kotlin-reflect's KotlinJvmBinaryClass.AnnotationVisitor under a recovered name.
package binary;

import names.ClassIdentifier;
import reflectsource.AnnotationSource;

public interface ClassAnnotationVisitor {
    ArgumentVisitor visitAnnotation(ClassIdentifier classId, AnnotationSource source);
}
