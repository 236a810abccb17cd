/*
 * Supplies the type argument at typeArgIndex from one of three sources chosen by id: a LazyKType's
 * resolved type, the list from owner.K1(), or a plain List. An index outside the list's range
 * fails in the List.get call.
 */
package reflect.typeinfo;

import java.util.List;

import jh.i_2;
import qh.u_2;
import qh.x_2;
import zh.h0_2;

/**
 * Several no-argument lambdas in one class; {@code id} selects which body runs and
 * {@code typeArgIndex} is the position of the requested type argument.
 */
public final class TypeArgumentProvider implements ih.a {
    public final int id;
    public final Object jClass;
    public final int typeArgIndex;

    public TypeArgumentProvider(int i, int i2, Object obj) {
        // The constructor order is index, id, target, so new TypeArgumentProvider(2, 0, x) reads
        // argument 2 of LazyKType x.
        this.id = i2;
        this.jClass = obj;
        this.typeArgIndex = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 1:
                zh.b_2 owner = (zh.c_2) this.jClass;
                Object obj = owner.K1().get(this.typeArgIndex);
                i_2.e("get(...)", obj);
                return (h0_2) obj;
            case 0:
                LazyKType lazyKType = (LazyKType) this.jClass;
                // Invokes the LazyKType's provider only while its cache is empty, then reads the
                // shared cached type; a null type at that slot throws IllegalStateException.
                if (lazyKType.cachedType == null) {
                    lazyKType.cachedType = (u_2) lazyKType.kTypeProvider.invoke();
                }
                u_2 kType = lazyKType.cachedType;
                i_2.c(kType);
                u_2 argumentType = ((x_2) kType.k().get(this.typeArgIndex)).b;
                if (argumentType != null) {
                    return argumentType;
                }
                throw new IllegalStateException("Type argument is missing");
            default:
                return (h0_2) ((List) this.jClass).get(this.typeArgIndex);
        }
    }
}
