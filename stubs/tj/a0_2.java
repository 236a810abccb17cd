// Stand-in for an obfuscated copy of kotlin-reflect's SimpleType: a type constructor with its argument projections.
package tj;

import java.util.List;

public class a0_2 extends x0_2 {
    private final TypeConstructor constructor;
    private final List<o0_2> arguments;

    public a0_2(TypeConstructor constructor, List<o0_2> arguments) {
        this.constructor = constructor;
        this.arguments = arguments;
    }

    @Override
    public TypeConstructor o() {
        return constructor;
    }

    @Override
    public List<o0_2> k() {
        return arguments;
    }
}
