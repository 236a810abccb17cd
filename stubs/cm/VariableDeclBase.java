// Stand-in for an obfuscated copy of kotlin-reflect's ValueDescriptor: wraps the real one (name, type).
package cm;

import kotlin.reflect.jvm.internal.impl.descriptors.ValueDescriptor;

public class VariableDeclBase implements NamedDecl {
    public final ValueDescriptor real;

    public VariableDeclBase(ValueDescriptor real) {
        this.real = real;
    }

    @Override
    public cn.Ident getName() {
        return new cn.Ident(real.getName());
    }

    public tn.TypeBase getType() {
        return tn.Types.wrap(real.getType());
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
