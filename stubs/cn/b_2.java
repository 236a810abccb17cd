// Stand-in for an obfuscated copy of kotlin-reflect's ClassId: wraps the real one; a package, b relative name, c isLocal, d nested id, g isNestedClass.
package cn;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class b_2 {
    public final ClassId real;
    public final c_2 a;
    public final c_2 b;
    public final boolean c;

    public b_2(ClassId real) {
        this.real = real;
        this.a = new c_2(real.getPackageFqName());
        this.b = new c_2(real.getRelativeClassName());
        this.c = real.isLocal();
    }

    public b_2(c_2 packageFqName, e_2 topLevelName) {
        this(new ClassId(packageFqName.real, topLevelName.real));
    }

    public b_2 d(e_2 name) {
        return new b_2(real.createNestedClassId(name.real));
    }

    public boolean g() {
        return real.isNestedClass();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
