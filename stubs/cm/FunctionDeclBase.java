// Stand-in for an obfuscated copy of kotlin-reflect's FunctionDescriptor: wraps the real one (its value parameters).
package cm;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;

/**
 * valueParameters returns a fresh list of ValueParamDecl wrappers, whereas kotlin-reflect's
 * getValueParameters gives ValueParameterDescriptor objects.
 */
public class FunctionDeclBase {
    public final FunctionDescriptor real;

    public FunctionDeclBase(FunctionDescriptor real) {
        this.real = real;
    }

    public List valueParameters() {
        ArrayList result = new ArrayList();
        for (ValueParameterDescriptor parameter : real.getValueParameters()) {
            result.add(new ValueParamDecl(parameter));
        }
        return result;
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
