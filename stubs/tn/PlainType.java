// Stand-in for an obfuscated copy of kotlin-reflect's SimpleType: wraps the real one.
package tn;

import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public class PlainType extends FinalType implements wn.SimpleTypeModel, wn.ArgumentListModel {
    public PlainType(SimpleType real) {
        super(real);
    }

    public SimpleType simple() {
        return (SimpleType) real;
    }
}
