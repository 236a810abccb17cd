// Stand-in for kotlin-reflect's ReceiverParameterDescriptor: the receiver's type.
package model;

import types.PageRef;

public interface ReceiverParameter {
    PageRef getType();
}
