/*
 * Runs one of two deferred actions through a no-argument invoke, picked by the kind that each
 * constructor fixes. Kind 0 nearly hides a page view and then completes a pending result with an
 * empty JSON object. Kind 1 builds an array of descriptors, one for each index below the stored
 * count.
 */
package com.welrania.app.feature.learning;

import uo.g_2;

public final class LazyReaderAction implements il.a_2 {
    public final int kind;
    public final Object target;
    public final int index;
    public final Object arg;

    public LazyReaderAction(int i, PendingResult pendingResult, AnimationTarget animationTarget) {
        this.kind = 0;
        this.target = animationTarget;
        this.index = i;
        this.arg = pendingResult;
    }

    public LazyReaderAction(int i, String str, wo.t_2 owner) {
        this.kind = 1;
        this.index = i;
        this.target = str;
        this.arg = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                AnimationTarget target = (AnimationTarget) this.target;
                PendingResult result = (PendingResult) this.arg;
                // The alpha change applies only while the target still shows this page index and
                // has a view; the result is completed either way.
                if (target.pageIndex == this.index && target.pageView != null) {
                    target.pageView.setAlpha(0.004f);
                }
                PendingResult.succeedEmpty(result);
                return tk.y_2.a;
            }
            default: {
                String str = (String) this.target;
                wo.s0_2 owner = (wo.t_2) this.arg;
                int i = this.index;
                // The array length comes from index, so an index of 0 skips the loop and returns
                // an empty array.
                g_2[] descriptors = new g_2[i];
                for (int i2 = 0; i2 < i; i2++) {
                    descriptors[i2] = a.a_2.e(str + "." + owner.e[i2], uo.j_2.E, new g_2[0]);
                }
                return descriptors;
            }
        }
    }
}
