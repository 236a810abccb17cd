// Stand-in for kotlin-reflect's ClassDescriptor as a container with a name, under an invented name.
package descriptors;

import names.SimpleName;

public interface NamedDeclaration extends ContainingDeclaration {
    SimpleName getName();
}
