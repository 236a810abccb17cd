// Stand-in for an obfuscated copy of kotlin-reflect's DeserializedClassDescriptor: L is its deserialization context.
package rn;

public class h_2 extends zl.e_2 {
    public final pn.k L;

    public h_2(cn.b_2 classId, pn.k L) {
        super(classId);
        this.L = L;
    }
}
