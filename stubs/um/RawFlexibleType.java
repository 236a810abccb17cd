// Stand-in for an obfuscated copy of kotlin-reflect's RawTypeImpl (a raw Java type): wraps the real one.
package um;

public class RawFlexibleType extends tn.RangeType {
    public RawFlexibleType(kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawTypeImpl real) {
        super(real);
    }
}
