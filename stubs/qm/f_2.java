// Stand-in for an obfuscated copy of kotlin-reflect's LazyJavaTypeParameterDescriptor-side annotated owner: g is whether its type use is known to be enhanced.
package qm;

import java.util.Map;

public class f_2 implements am.b_2 {
    public final boolean g;
    private final Map<Object, Object> annotations;

    public f_2(boolean g, Map<Object, Object> annotations) {
        this.g = g;
        this.annotations = annotations;
    }

    @Override
    public Object annotation(Object fqName) {
        return annotations.get(fqName);
    }
}
