// Stand-in for androidx.dynamicanimation's DynamicAnimation.MassState: a value and its velocity.
package app.animation;

public class PositionVelocity {
    public float position;
    public float velocity;
}
