// Stand-in for an obfuscated copy of kotlin-reflect's CallableMemberDescriptor: wraps the real one.
package zl;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public final class c_2 {
    public final CallableMemberDescriptor real;

    public c_2(CallableMemberDescriptor real) {
        this.real = real;
    }
}
