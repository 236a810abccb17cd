// Stand-in for an obfuscated copy of kotlin-reflect's CallableDescriptor: wraps the real one.
package zl;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;

public final class b_2 {
    public final CallableDescriptor real;

    public b_2(CallableDescriptor real) {
        this.real = real;
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
