// Stand-in for kotlin-reflect's ReceiverParameterDescriptor.
package receivers;

import descriptors.DeclarationDescriptor;

public interface ReceiverParameter extends DeclarationDescriptor {
}
