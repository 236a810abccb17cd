// Stand-in for an obfuscated copy of kotlin-reflect's DescriptorUtilsKt: f is a class descriptor's classId.
package jn;

public final class d_2 {
    private d_2() {
    }

    public static cn.b_2 f(zl.e_2 descriptor) {
        return descriptor.classId;
    }
}
