/*
 * Reverses the whole drawing-operation list in place when enabled; with only the default
 * constructor, enabled stays false until set.
 */
package draw.order;

import java.util.ArrayList;
import java.util.Collections;

import jl.i_2;

public final class ReverseOrder extends DrawingOrder {
    @Override
    public final void apply(ArrayList arrayList) {
        i_2.f("drawingOperations", arrayList);
        if (!this.enabled) {
            return;
        }
        Collections.reverse(arrayList);
    }
}
