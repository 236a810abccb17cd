/*
 * Base for in-place reorderings of a drawing-operation list; enabled starts false with the
 * no-argument constructor.
 */
package draw.order;

import java.util.ArrayList;

public abstract class DrawingOrder {
    public boolean enabled = false;

    public DrawingOrder() {}

    public DrawingOrder(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void apply(ArrayList list);
}
