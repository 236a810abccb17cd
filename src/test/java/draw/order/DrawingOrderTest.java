/*
 * Checks that the drawing-order rules leave a list alone until enabled, and reorder it in place
 * once they are.
 */
package draw.order;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class DrawingOrderTest {
    private static ArrayList<String> ops() {
        return new ArrayList<>(Arrays.asList("a", "b", "c", "d"));
    }

    @Test
    public void reordersOnlyWhenEnabled() {
        ArrayList<String> list = ops();
        new ReverseOrder().apply(list);
        assertEquals(ops(), list);

        ReverseOrder reverse = new ReverseOrder();
        reverse.enabled = true;
        reverse.apply(list);
        assertEquals(Arrays.asList("d", "c", "b", "a"), list);

        // With 1, the expected a, d, c, b keeps a and reverses b through d.
        RangeSwapOrder range = new RangeSwapOrder(1);
        range.enabled = true;
        list = ops();
        range.apply(list);
        assertEquals(Arrays.asList("a", "d", "c", "b"), list);
    }

}
