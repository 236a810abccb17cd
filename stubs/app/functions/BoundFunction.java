// Stand-in for the R8-merged Function0 lambda class that app.offline.LazyValueProvider also stands for (same kinds; hands on to it).
package app.functions;

import app.offline.LazyValueProvider;

public final class BoundFunction implements PendingAction {
    public final int kind;
    public final Object owner;

    public BoundFunction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return new LazyValueProvider(kind, owner).invoke();
    }
}
