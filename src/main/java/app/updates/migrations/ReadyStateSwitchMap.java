/*
 * Builds a lookup table indexed by ReadyState ordinal and sized to the number of constants, whose
 * slots 0 to 3 hold case numbers 1 to 4. Each store sits in its own try block, so a
 * NoSuchFieldError leaves only that slot at 0.
 */
package app.updates.migrations;

import status.ReadyState;

public abstract class ReadyStateSwitchMap {
    public static final int[] $SwitchMap$status$ReadyState;

    static {
        int[] ordinals = new int[ReadyState.values().length];
        try {
            ReadyState state = ReadyState.READY;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ReadyState state = ReadyState.READY;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ReadyState state = ReadyState.READY;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ReadyState state = ReadyState.READY;
            ordinals[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$status$ReadyState = ordinals;
    }
}
