// Stand-in for an obfuscated R8-merged library node; kind 19 is Guava's MoreObjects.ToStringHelper.ValueHolder (name, value, next; value also holds a measurement event's payload), kind 25 Cronet's onReadCompleted step.
package app.core;

import java.nio.ByteBuffer;

import j8.Dispatcher;
import org.chromium.net.impl.h0_2;
import org.chromium.net.impl.n0_2;

public final class TaggedNode implements h0_2 {
    public final int kind;
    public final boolean flag;
    public String name;
    public Object value;
    public TaggedNode next;

    public TaggedNode(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    private Object first;
    private Object second;
    private Object third;

    public TaggedNode(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.flag = false;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void a() {
        if (kind != 25) {
            return;
        }
        try {
            ((Dispatcher) first).listener.onReadCompleted((n0_2) second, (ByteBuffer) third);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
