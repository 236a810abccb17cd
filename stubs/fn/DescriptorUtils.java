// Stand-in for an obfuscated copy of kotlin-reflect's DescriptorUtils (isKindOf); MARKER is a static the callers read and drop.
package fn;

public final class DescriptorUtils {
    public static final int MARKER = 0;

    private DescriptorUtils() {
    }

    /** isKindOf */
    public static boolean isKind(zl.ClassifierDecl declaration, zl.DeclKind kind) {
        return declaration.real instanceof kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
                && ((kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor) declaration.real).getKind() == kind.real();
    }
}
