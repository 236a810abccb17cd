// Stand-in for an obfuscated copy of kotlin-reflect's ArrayValue: wraps the real one; value is the element wrappers.
package hn;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;

public class ArrayValue extends ConstValue {
    public final List value;

    protected ArrayValue(ConstantValue<?> real, List elements) {
        super(real);
        this.value = elements;
    }

    static List<ConstantValue<?>> reals(List elements) {
        ArrayList<ConstantValue<?>> result = new ArrayList<>(elements.size());
        for (Object element : elements) {
            result.add(((ConstValue) element).real);
        }
        return result;
    }
}
