// Stand-in for an obfuscated merged suspend-lambda class; kind 15 is the playback controller's cancellation follow-up, whose body is not in this tree.
package androidx.lifecycle;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class o_2 implements Function2<Object, Continuation<Object>, Object> {
    public final Object first;
    public final Object second;
    public final int kind;

    public o_2(Object first, Object second, Continuation<?> completion, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        throw new IllegalStateException("Unknown lambda kind " + kind);
    }
}
