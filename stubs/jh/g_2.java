// Stand-in for an obfuscated copy of Kotlin's kotlin.jvm.internal.FunctionReferenceImpl (l is the bound receiver).
package jh;

import kotlin.jvm.internal.FunctionReferenceImpl;

public class g_2 extends FunctionReferenceImpl {
    public final Object l;

    /** The seventh argument has no counterpart in FunctionReferenceImpl (an extra int R8 left on the merged reference classes); nothing reads it. */
    public g_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused) {
        super(arity, receiver, owner, name, signature, flags);
        this.l = receiver;
    }
}
