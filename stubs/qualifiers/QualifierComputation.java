// Stand-in for kotlin-reflect's merged lazy default-type-qualifier lambdas (kind 5: childForClassOrPackage, kind 6: copyWithNewDefaultTypeQualifiers), computed by the real ContextKt.
package qualifiers;

import annotations.AnnotationList;
import descriptors.ClassOrPackage;
import kotlin.jvm.functions.Function0;
import lazyjava.ResolveContext;

public final class QualifierComputation implements Function0<Object> {
    private final int kind;
    private final ResolveContext context;
    private final Object subject;

    public QualifierComputation(int kind, ResolveContext context, Object subject, boolean unused) {
        this.kind = kind;
        this.context = context;
        this.subject = subject;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 5:
                return kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt.computeNewDefaultTypeQualifiers(context.context, ((ClassOrPackage) subject).descriptor.getAnnotations());
            case 6:
                return kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt.computeNewDefaultTypeQualifiers(context.context, ((AnnotationList) subject).annotations);
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
