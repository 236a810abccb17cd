// Stand-in for an obfuscated copy of kotlin-reflect's StandardNames.FqNames: t is kotlin.annotation.Target.
package wl;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class m_2 {
    private m_2() {
    }

    public static final cn.c_2 t = new cn.c_2(new FqName("kotlin.annotation.Target"));
}
