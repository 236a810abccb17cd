// Stand-in for an obfuscated copy of kotlin-reflect's CaptureStatus; real() gives the real constant.
package wn;

public enum CaptureKind {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION;

    public kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus real() {
        return kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus.valueOf(name());
    }

    public static CaptureKind of(kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus status) {
        return valueOf(status.name());
    }
}
