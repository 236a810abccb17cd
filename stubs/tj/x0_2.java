// Stand-in for an obfuscated copy of kotlin-reflect's UnwrappedType: a KotlinType that is either simple (a0_2) or flexible (q_2).
package tj;

import java.util.List;

public abstract class x0_2 extends w_2 {
    /** kotlin-reflect's TypeConstructor: a (getParameters) and g (getDeclarationDescriptor). */
    public interface TypeConstructor {
        List<zh.p0_2> a();

        zh.h g();
    }

    protected x0_2() {
        super(null, null);
    }

    @Override
    public x0_2 t() {
        return this;
    }

    @Override
    public abstract TypeConstructor o();

    @Override
    public abstract List<o0_2> k();
}
