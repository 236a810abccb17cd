/*
 * Base for a screen operation run against a fragment manager and executor.
 */
package nav.actions;

import g1.u0_2;

public abstract class ScreenAction {
    public abstract void execute(u0_2 fragmentManager, qn.d_2 executor);
}
