// Stand-in for an obfuscated copy of kotlin.jvm.functions.Function3 whose invoke R8 renamed to i.
package il;

import kotlin.jvm.functions.Function3;

public interface b_2 extends Function3 {
    Object i(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return i(first, second, third);
    }
}
