// Stand-in for an obfuscated copy of kotlin-reflect's ReflectJavaClass, over the real one (a_2 = the class, c = fqName, e = name).
package fi;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

public class n_2 {
    public final Class<?> a_2;
    public final ReflectJavaClass real;

    public n_2(Class<?> klass) {
        this.a_2 = klass;
        this.real = new ReflectJavaClass(klass);
    }

    public cj.b_2.Fq c() {
        FqName fqName = real.getFqName();
        return fqName == null ? null : new cj.b_2.Fq(fqName);
    }

    public Name e() {
        return real.getName();
    }
}
