/*
 * Animated node holding a numeric value and an offset, which are read together as their sum; the
 * value starts as NaN and the offset as zero unless a map is passed.
 */
package app.animated;

import com.facebook.react.bridge.ReadableMap;

public class ValueAnimatedNode extends AnimatedNode {
    public NativeModuleBinding offsetNode;
    public double value = Double.NaN;
    public double offset = 0.0d;

    public ValueAnimatedNode(ReadableMap readableMap) {
        // With a map, both keys are read through getDouble.
        if (readableMap != null) {
            this.value = readableMap.getDouble("value");
            this.offset = readableMap.getDouble("offset");
        }
    }

    @Override
    public String toDebugString() {
        return "ValueAnimatedNode[" + this.tag + "]: value: " + this.value + " offset: " + this.offset;
    }

    public Object getAnimatedObject() {
        return null;
    }

    public final double getValueWithOffset() {
        // A NaN sum, for example when the value was never set, marks the node dirty before NaN is
        // returned.
        if (Double.isNaN(this.offset + this.value)) {
            markDirty();
        }
        return this.offset + this.value;
    }
}
