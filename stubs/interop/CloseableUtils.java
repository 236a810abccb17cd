// Stand-in for an obfuscated Kotlin stdlib facade R8 merged (JvmClassMappingKt's KClass.java here; ExportToDownloadsCoroutine also names it for CloseableKt.closeFinally).
package interop;

import kotlin.jvm.JvmClassMappingKt;

import reflection.ViewDescriptor;

public final class CloseableUtils {
    private CloseableUtils() {
    }

    /** KClass.java */
    public static Class javaClassOf(ViewDescriptor type) {
        return JvmClassMappingKt.getJavaClass(type.kClass);
    }
}
