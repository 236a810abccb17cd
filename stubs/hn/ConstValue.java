// Stand-in for an obfuscated copy of kotlin-reflect's ConstantValue: wraps the real one (typeIn = getType(module)).
package hn;

import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;

public class ConstValue {
    public final ConstantValue<?> real;

    public ConstValue(ConstantValue<?> real) {
        this.real = real;
    }

    public tn.TypeBase typeIn(zl.ModuleDecl module) {
        return tn.Types.wrap(real.getType(module.real));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConstValue && real.equals(((ConstValue) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
