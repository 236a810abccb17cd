// Stand-in for an R8-merged Kotlin lambda class (Function0) switching on kind; kind 12 resumes a waiting continuation with Unit.
package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResumeCallback implements Function0<Object> {
    public final int kind;
    public final Object target;

    public ResumeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 12:
                ((jo.k) target).h(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ResumeCallback kind " + kind);
        }
    }
}
