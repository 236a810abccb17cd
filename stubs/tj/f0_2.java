// Stand-in for an obfuscated copy of kotlin-reflect's StarProjectionImpl: a star projection on a type parameter, typed by its first upper bound.
package tj;

public class f0_2 extends o0_2 {
    public f0_2(zh.p0_2 typeParameter) {
        super(y0_2.OUT_VARIANCE, typeParameter.getUpperBounds().isEmpty() ? null : typeParameter.getUpperBounds().get(0));
    }
}
