/*
 * Creates sets of int arrays through SetFactory.create.
 */
package app.recorder;

import app.collect.SetFactory;

import java.util.Set;

public abstract class IntArraySets {
    public static Set<int[]> createIntArraySet() {
        return SetFactory.create();
    }
}
