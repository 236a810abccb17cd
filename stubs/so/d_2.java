// Stand-in for an obfuscated copy of kotlinx.serialization's PolymorphicSerializer: a = the base class (p = its simple name).
package so;

import kotlin.reflect.KClass;

public class d_2 {
    public final BaseClass a;

    public d_2(KClass<?> baseClass) {
        this.a = new BaseClass(baseClass);
    }

    /** The base class as a KClass (p = getSimpleName). */
    public static final class BaseClass {
        public final KClass<?> real;

        public BaseClass(KClass<?> real) {
            this.real = real;
        }

        public String p() {
            return real.getSimpleName();
        }
    }
}
