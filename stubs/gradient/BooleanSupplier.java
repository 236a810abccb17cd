// Stand-in for React Native's ColorStop (a gradient stop: a color, or none for a color hint, and an optional offset).
package gradient;

import com.facebook.react.uimanager.m_2;

public final class BooleanSupplier {
    public final Integer type;
    public final m_2 offset;

    public BooleanSupplier(Integer color, m_2 offset) {
        this.type = color;
        this.offset = offset;
    }
}
