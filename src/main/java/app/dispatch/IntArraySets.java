/*
 * Hands out a set of int arrays obtained from SetSource.create().
 */
package app.dispatch;

import app.retry.SetSource;

import java.util.Set;

public abstract class IntArraySets {
    public static Set<int[]> get() {
        return SetSource.create();
    }
}
