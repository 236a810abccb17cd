// Stand-in for an obfuscated copy of kotlin-reflect's CollectStringArrayAnnotationVisitor subclasses, merged under one class (kind 2: the SerializedIr "b" array of its owner visitor).
package wi;

public final class b_2 implements vi.m {
    public final Object owner;
    public final int kind;

    public b_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
