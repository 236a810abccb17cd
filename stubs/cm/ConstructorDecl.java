// Stand-in for an obfuscated copy of kotlin-reflect's ClassConstructorDescriptor: wraps the real one.
package cm;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor;

public class ConstructorDecl extends FunctionDeclBase {
    public ConstructorDecl(ClassConstructorDescriptor real) {
        super(real);
    }
}
