// Stand-in for kotlin-reflect's deserialized property descriptor: the member whose return type the constant loader expects.
package members;

import types.Signature;

public interface DescriptorType extends MemberDescriptor {
    Signature getReturnType();
}
