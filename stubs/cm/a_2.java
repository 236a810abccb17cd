// Stand-in for an obfuscated copy of kotlin-reflect's report-level lookup (FqName -> ReportLevel, d = invoke): wraps the real function.
package cm;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class a_2 {
    public final Function1<FqName, ReportLevel> real;

    public a_2(Function1<FqName, ReportLevel> real) {
        this.real = real;
    }

    public mm.a0_2 d(FqName annotation) {
        return mm.a0_2.valueOf(real.invoke(annotation).name());
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
