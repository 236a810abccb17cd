// Stand-in for an obfuscated copy of kotlin-reflect's ClassDescriptor.
package zl;

public class e_2 extends h_2 {
    public e_2(cn.b_2 classId) {
        super(classId);
    }
}
