/*
 * Implements PoolMaintenanceHandler by passing its argument straight back, through one shared
 * stateless instance.
 */
package app.filesystem.task;

import em.l0_2;
import zk.h0_2;

public final class IdentityConverter implements PoolMaintenanceHandler {
    public static final IdentityConverter instance = new IdentityConverter();

    // Returns the given body unchanged
    @Override
    public final h0_2 convert(l0_2 builder) {
        return builder;
    }
}
