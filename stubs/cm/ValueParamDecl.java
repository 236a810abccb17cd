// Stand-in for an obfuscated copy of kotlin-reflect's ValueParameterDescriptor: wraps the real one.
package cm;

import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;

public class ValueParamDecl extends VariableDeclBase {
    public ValueParamDecl(ValueParameterDescriptor real) {
        super(real);
    }
}
