// Stand-in for kotlin-reflect's KotlinJvmBinaryClass.AnnotationArgumentVisitor (and its array visitor) under a recovered name.
package binary;

import constants.ClassLiteral;
import names.ClassIdentifier;
import names.SimpleName;

public interface ArgumentVisitor {
    void visit(SimpleName name, Object value);

    void visitClassLiteral(SimpleName name, ClassLiteral value);

    void visitEnum(SimpleName name, ClassIdentifier enumClassId, SimpleName enumEntryName);

    ArgumentVisitor visitAnnotation(ClassIdentifier classId, SimpleName name);

    ArrayVisitor visitArray(SimpleName name);

    void visitEnd();

    /** The visitor of one array argument's elements. */
    interface ArrayVisitor {
        void visit(Object value);

        void visitEnum(ClassIdentifier enumClassId, SimpleName enumEntryName);

        void visitClassLiteral(ClassLiteral value);

        ArgumentVisitor visitAnnotation(ClassIdentifier classId);

        void visitEnd();
    }
}
