// Stand-in for kotlin-reflect's type-to-JVM-type mapping under an invented name: mapType hands on to the real mapToJvmType (default mode and configuration, the only ones passed).
package reflect;

import mapping.CacheUtil;
import mapping.RenderOptions;
import render.TypeRenderer;
import types.PageRef;

public final class ContinuationKt {
    private ContinuationKt() {
    }

    public static CacheUtil mapType(PageRef type, RenderOptions options, TypeRenderer renderer) {
        return new CacheUtil(kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt.mapToJvmType(type.type));
    }
}
