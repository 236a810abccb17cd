// Stand-in for an obfuscated copy of kotlin-reflect's nullability annotation names (a = JSPECIFY_ANNOTATIONS_PACKAGE): the real name.
package mm;

import kotlin.reflect.jvm.internal.impl.load.java.JavaNullabilityAnnotationSettingsKt;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class r_2 {
    public static final FqName a = JavaNullabilityAnnotationSettingsKt.getJSPECIFY_ANNOTATIONS_PACKAGE();

    private r_2() {
    }
}
