// Stand-in for an obfuscated copy of kotlin-reflect's TypeParameterUpperBoundEraser.DataToEraseUpperBound: the memo key (type parameter, attributes).
package tn;

import java.util.Objects;

public final class ErasureKey {
    public final zl.TypeParamDescriptor typeParameter;
    public final rm.ErasureAttrs typeAttr;

    public ErasureKey(zl.TypeParamDescriptor typeParameter, rm.ErasureAttrs typeAttr) {
        this.typeParameter = typeParameter;
        this.typeAttr = typeAttr;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ErasureKey)) {
            return false;
        }
        ErasureKey key = (ErasureKey) other;
        return typeParameter.equals(key.typeParameter) && typeAttr.real.equals(key.typeAttr.real);
    }

    @Override
    public int hashCode() {
        return Objects.hash(typeParameter, typeAttr.real);
    }
}
