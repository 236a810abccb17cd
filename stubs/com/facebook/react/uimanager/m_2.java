// Stand-in for React Native's LengthPercentage (a length in points or percent, as in gradient stop offsets).
package com.facebook.react.uimanager;

public final class m_2 {
    public enum Type {
        POINT,
        PERCENT
    }

    public final float value;
    public final Type b;

    public m_2(float value, Type type) {
        this.value = value;
        this.b = type;
    }

    /** resolve(referenceLength): points as they are, percent as a share of the reference length. */
    public float a(float referenceLength) {
        switch (b) {
            case PERCENT:
                return value / 100.0F * referenceLength;
            default:
                return value;
        }
    }
}
