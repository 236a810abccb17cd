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
}
