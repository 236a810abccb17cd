// Stand-in for an obfuscated copy of kotlin-reflect's TypedArrayValue: wraps the real one.
package hn;

import java.util.List;

public class TypedArrayValue extends ArrayValue {
    public TypedArrayValue(List elements, tn.TypeBase type) {
        super(new kotlin.reflect.jvm.internal.impl.resolve.constants.TypedArrayValue(reals(elements), type.real), elements);
    }
}
