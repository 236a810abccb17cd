// Stand-in for androidx.dynamicanimation's SpringAnimation (a DynamicAnimation, the AnimationFrameCallback the handler steps each frame).
package app.animation;

import android.util.Property;

import app.tagged.TaggedHolder;

import java.util.ArrayList;

public class AnimationCallback {
    public final Object target;
    public final Property property;
    public long lastFrameTime;
    public float value = Float.MAX_VALUE;
    public float velocity;
    public boolean endRequested;
    public float pendingPosition = Float.MAX_VALUE;
    public SpringForce spring;
    public float minValue = -Float.MAX_VALUE;
    public float maxValue = Float.MAX_VALUE;
    public final ArrayList endListeners = new ArrayList<>();
    public boolean running;
    public boolean startValueSet;

    public AnimationCallback(Object target, Property property) {
        this.target = target;
        this.property = property;
    }

    /** AnimationHandler.getInstance: one handler per thread, driven by that thread's Choreographer. */
    public static ChoreographerAnimationHandler getInstance() {
        ThreadLocal instances = ChoreographerAnimationHandler.instances;
        if (instances.get() == null) {
            instances.set(new ChoreographerAnimationHandler(new TaggedHolder(28)));
        }
        return (ChoreographerAnimationHandler) instances.get();
    }

    /** Writes the animated value to the target's property. */
    public void setPropertyValue(float value) {
        property.set(target, value);
    }
}
