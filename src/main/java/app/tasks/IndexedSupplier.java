package app.tasks;

import kotlin.jvm.functions.Function0;

/**
 * Lazily run suppliers, chosen by kind. Kind 11 builds the delegate interceptor of an
 * UpgradeAwareInterceptor from its app context.
 */
public final class IndexedSupplier implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public IndexedSupplier(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 11:
                return new zb.c_2(((app.http.call.UpgradeAwareInterceptor) owner).appContext);
            default:
                throw new IllegalStateException("No supplier of kind " + kind);
        }
    }
}
