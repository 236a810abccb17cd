// Stand-in for an obfuscated copy of kotlin-reflect's ClassLiteralValue (classId, arrayNestedness).
package hj;

public final class f_2 {
    public final cj.b_2 classId;
    public final int arrayNestedness;

    public f_2(cj.b_2 classId, int arrayNestedness) {
        this.classId = classId;
        this.arrayNestedness = arrayNestedness;
    }
}
