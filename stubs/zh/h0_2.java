// Stand-in for an obfuscated kotlin-reflect type parameter (KTypeParameterImpl); wraps the real KTypeParameter.
package zh;

import kotlin.reflect.KTypeParameter;

public class h0_2 {
    public final KTypeParameter parameter;

    public h0_2(KTypeParameter parameter) {
        this.parameter = parameter;
    }

    @Override
    public String toString() {
        return parameter.toString();
    }
}
