// Stand-in for an obfuscated copy of kotlin-reflect's KotlinJvmBinaryClass.AnnotationArgumentVisitor (A0 visit, w0 visitClassLiteral, x0 visitEnum, z0 visitArray, y0 visitAnnotation, v0 visitEnd).
package vi;

public interface l {
    void A0(cj.e_2 name, Object value);

    void w0(cj.e_2 name, hj.f_2 value);

    void x0(cj.e_2 name, cj.b_2 classId, cj.e_2 entryName);

    m z0(cj.e_2 name);

    l y0(cj.b_2 classId, cj.e_2 name);

    void v0();
}
