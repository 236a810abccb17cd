// Stand-in for an obfuscated copy of kotlin-reflect's ClassDescriptor: wraps the real one.
package zl;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

public class ClassDecl extends ClassifierDecl {
    public ClassDecl(ClassDescriptor real) {
        super(real);
    }

    public ClassDescriptor classDescriptor() {
        return (ClassDescriptor) real;
    }

    public java.util.Collection constructors() {
        java.util.ArrayList result = new java.util.ArrayList();
        for (kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor constructor : classDescriptor().getConstructors()) {
            result.add(new cm.ConstructorDecl(constructor));
        }
        return result;
    }
}
