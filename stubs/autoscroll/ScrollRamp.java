// Stand-in for AndroidX AutoScrollHelper.ClampedScroller (the second build's names): the speed ramps up after start and down after stop; deltaTime is the last delta time, deltaY the target velocity.
package autoscroll;

public class ScrollRamp {
    public int rampUpDuration;
    public int rampDownDuration;
    public float deltaY;
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1L;
    public long deltaTime;
    public float stopValue;

    public ScrollRamp(int rampUpDuration, int rampDownDuration) {
        this.rampUpDuration = rampUpDuration;
        this.rampDownDuration = rampDownDuration;
    }

    private static float constrain(float value, float min, float max) {
        return value > max ? max : value < min ? min : value;
    }

    public float valueAt(long currentTime) {
        if (currentTime < startTime) {
            return 0.0F;
        }
        if (stopTime < 0L || currentTime < stopTime) {
            return 0.5F * constrain((currentTime - startTime) / (float) rampUpDuration, 0.0F, 1.0F);
        }
        long elapsedSinceEnd = currentTime - stopTime;
        return (1.0F - stopValue) + stopValue * constrain(elapsedSinceEnd / (float) rampDownDuration, 0.0F, 1.0F);
    }
}
