/*
 * Reverses, in place, the part of a drawing-operation list that runs from index start to the end,
 * and does nothing until enabled is set.
 */
package draw.order;

import java.util.ArrayList;
import java.util.Collections;

import jl.i_2;

import uk.l;

public final class RangeSwapOrder extends DrawingOrder {
    public final int start;

    public RangeSwapOrder(int i) {
        this.start = i;
    }

    @Override
    public final void apply(ArrayList arrayList) {
        i_2.f("drawingOperations", arrayList);
        if (!this.enabled) {
            return;
        }

        // Reverse the elements from start up to the last index.
        int end = l.I(arrayList);
        // Swaps pairs moving inward until the indices meet. For [a,b,c,d,e] with start 1 and end
        // 4, it swaps (1,4) and then (2,3), giving [a,e,d,c,b]. When start is at or past end, no
        // swap happens.
        for (int index = this.start; index < end; index++, end--) {
            Collections.swap(arrayList, index, end);
        }
    }
}
