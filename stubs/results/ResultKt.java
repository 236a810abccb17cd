// Stand-in for Kotlin's ResultKt (createFailure hands on to the real one); the recovered code gives the same name to kotlin-reflect's signature builder (buildSignature) and ContextCompat's getDrawable.
package results;

public final class ResultKt {
    private ResultKt() {
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** The JVM signature of a member: the class's internal name, a dot, then the member's descriptor. */
    public static String buildSignature(descriptors.NamedDeclaration classDescriptor, String descriptor) {
        kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor real =
                (kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor) classDescriptor.unwrap();
        return kotlin.reflect.jvm.internal.impl.load.kotlin.SignatureBuildingComponents.INSTANCE.signature(
                kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt.getInternalName(real), descriptor);
    }

    public static android.graphics.drawable.Drawable getDrawable(android.content.Context context, int id) {
        return androidx.core.content.ContextCompat.getDrawable(context, id);
    }
}
