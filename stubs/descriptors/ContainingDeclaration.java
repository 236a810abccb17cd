// Stand-in for kotlin-reflect's DeclarationDescriptor under an invented name (unwrap gives the real one; Descriptors.wrap makes these).
package descriptors;

public interface ContainingDeclaration {
    kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor unwrap();
}
