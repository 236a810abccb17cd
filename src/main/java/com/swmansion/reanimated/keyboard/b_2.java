/*
 * Runnable that carries an object and two ints, then calls a static method chosen by x: 0 calls
 * WindowsInsetsManager.c, and any other value calls PseudoSelectorManager.g. D must have that
 * class.
 */
package com.swmansion.reanimated.keyboard;

import com.swmansion.reanimated.pseudoSelectors.PseudoSelectorManager;

public final class b_2 implements Runnable {
    public final int x;
    public final Object D;
    public final int y;
    public final int C;

    /**
     * The last argument picks the target, not the first int; i becomes y and i1 becomes C, and
     * they are passed in that order.
     */
    public b_2(Object o, int i, int i1, int i2) {
        this.x = i2;
        this.D = o;
        this.y = i;
        this.C = i1;
    }

    @Override
    public final void run() {
        switch (this.x) {
            case 0:
                WindowsInsetsManager.c((WindowsInsetsManager) this.D, this.y, this.C);
                return;
            default:
                PseudoSelectorManager.g((PseudoSelectorManager) this.D, this.y, this.C);
                return;
        }
    }
}
