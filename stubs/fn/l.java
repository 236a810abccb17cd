// Stand-in for an obfuscated copy of kotlin-reflect's OverridingStrategy: wraps the real one; d reports an override conflict.
package fn;

import kotlin.reflect.jvm.internal.impl.resolve.OverridingStrategy;

public final class l {
    public final OverridingStrategy real;

    public l(OverridingStrategy real) {
        this.real = real;
    }

    public void d(zl.c_2 fromSuper, zl.c_2 fromCurrent) {
        real.overrideConflict(fromSuper.real, fromCurrent.real);
    }
}
