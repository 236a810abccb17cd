// Stand-in for an obfuscated copy of kotlinx.coroutines' FlowCollector: c is emit; collecting a real flow hands each value to c.
package mo;

import kotlin.coroutines.Continuation;

public interface h_2 extends kotlinx.coroutines.flow.FlowCollector<Object> {
    /** emit(value) */
    Object c(Object value, xk.c_2 continuation);

    @Override
    default Object emit(Object value, Continuation continuation) {
        return c(value, xk.c_2.wrap(continuation));
    }
}
