// Stand-in for an obfuscated copy of kotlin-reflect's TypeParameterDescriptor: wraps the real one (index, upper bounds).
package zl;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public class TypeParamDescriptor extends ClassifierDecl implements kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker {
    public TypeParamDescriptor(TypeParameterDescriptor real) {
        super(real);
    }

    public TypeParameterDescriptor real() {
        return (TypeParameterDescriptor) real;
    }

    public int getIndex() {
        return real().getIndex();
    }

    public List getUpperBounds() {
        ArrayList result = new ArrayList();
        for (KotlinType bound : real().getUpperBounds()) {
            result.add(tn.Types.wrap(bound));
        }
        return result;
    }
}
