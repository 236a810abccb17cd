// Stand-in for an obfuscated copy of kotlin-reflect's LazyJavaClassMemberScope: n the owner, r nested class names, s generated nested names, t enum entries by name; N and O the functions and properties of a name.
package qm;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class n_2 {
    public final zl.e_2 n;
    public final sn.i_2 r;
    public final sn.i_2 s;
    public final sn.i_2 t;
    public final Map<cn.e_2, Collection<Object>> functions = new LinkedHashMap<>();
    public final Map<cn.e_2, Collection<Object>> properties = new LinkedHashMap<>();

    public n_2(zl.e_2 owner, sn.i_2 nestedClassNames, sn.i_2 generatedNestedClassNames, sn.i_2 enumEntries) {
        this.n = owner;
        this.r = nestedClassNames;
        this.s = generatedNestedClassNames;
        this.t = enumEntries;
    }

    public Collection<Object> N(cn.e_2 name) {
        return functions.getOrDefault(name, Collections.emptyList());
    }

    public Collection<Object> O(cn.e_2 name) {
        return properties.getOrDefault(name, Collections.emptyList());
    }
}
