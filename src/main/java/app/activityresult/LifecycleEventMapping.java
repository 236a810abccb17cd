package app.activityresult;

import androidx.lifecycle.m_2;

public abstract class LifecycleEventMapping {
    /**
     * Indexed by m_2 ordinal: ON_START maps to 1, ON_DESTROY to 2, and every other event to 0.
     */
    public static final int[] $SwitchMap$androidx$lifecycle$m_2;

    static {
        int[] mapping = new int[m_2.values().length];
        try {
            mapping[m_2.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; left unmapped.
        }
        try {
            mapping[m_2.ON_DESTROY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; left unmapped.
        }
        $SwitchMap$androidx$lifecycle$m_2 = mapping;
    }
}
