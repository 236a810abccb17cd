// Stand-in for an obfuscated R8-merged library node; kind 19 is Guava's MoreObjects.ToStringHelper.ValueHolder (name, value, next), value also holds a measurement event's payload.
package app.core;

public final class TaggedNode {
    public final int kind;
    public final boolean flag;
    public String name;
    public Object value;
    public TaggedNode next;

    public TaggedNode(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
