// Stand-in for kotlin-reflect's PrimitiveType under a recovered name (its lazy type and array type names): wraps the real one.
package builtins;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import names.QualifiedName;

public final class PrimitiveKind {
    public final kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType type;
    public final Lazy<QualifiedName> typeFqName;
    public final Lazy<QualifiedName> arrayFqName;

    public PrimitiveKind(kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType type) {
        this.type = type;
        this.typeFqName = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new QualifiedName(type.getTypeFqName()));
        this.arrayFqName = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new QualifiedName(type.getArrayTypeFqName()));
    }
}
