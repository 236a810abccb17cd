// Stand-in for kotlin-reflect's ValueDescriptor under an invented name: a value's type.
package model;

import types.PageRef;

public interface ProgressListener {
    PageRef getType();
}
