// Stand-in for an obfuscated kotlin-reflect class (KClassImpl); wraps the real KClass.
package zh;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KClass;
import kotlin.reflect.KTypeParameter;

/**
 * Reads type parameters from the public KClass it wraps, where KClassImpl builds them from its
 * class descriptor.
 */
public class c_2 implements b_2 {
    public final KClass kClass;

    public c_2(KClass kClass) {
        this.kClass = kClass;
    }

    /** typeParameters */
    @Override
    public List K1() {
        List<KTypeParameter> parameters = kClass.getTypeParameters();
        ArrayList result = new ArrayList(parameters.size());
        for (KTypeParameter parameter : parameters) {
            result.add(new h0_2(parameter));
        }
        return result;
    }
}
