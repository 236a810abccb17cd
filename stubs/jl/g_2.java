// Stand-in for an obfuscated copy of Kotlin's kotlin.jvm.internal.FunctionReferenceImpl.
package jl;

import kotlin.jvm.internal.FunctionReferenceImpl;

public class g_2 extends FunctionReferenceImpl {
    public g_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
