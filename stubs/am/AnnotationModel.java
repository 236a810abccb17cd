// Stand-in for an obfuscated copy of kotlin-reflect's AnnotationDescriptorImpl: wraps the real one (type, arguments by name, source).
package am;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;

public class AnnotationModel {
    public final AnnotationDescriptorImpl real;

    public AnnotationModel(tn.PlainType type, Map arguments, zl.SourceElement source) {
        LinkedHashMap<Name, ConstantValue<?>> realArguments = new LinkedHashMap<>();
        for (Object entry : arguments.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            realArguments.put(((cn.Ident) e.getKey()).real, ((hn.ConstValue) e.getValue()).real);
        }
        this.real = new AnnotationDescriptorImpl(type.real, realArguments, source.real);
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
