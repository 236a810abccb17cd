// Stand-in for kotlin-reflect's KClassImpl as a classifier with a class descriptor, under an invented name.
package wrappers;

import descriptors.ClassDescriptor;
import reflect.ClassifierRef;

public interface ClassLike extends ClassifierRef {
    ClassDescriptor getDescriptor();
}
