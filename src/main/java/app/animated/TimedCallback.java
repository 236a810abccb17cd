/*
 * Callback that runs once a frame time reaches its timestamp, which defaults to -1.
 */
package app.animated;

public abstract class TimedCallback {
    public long timestamp = -1L;

    public abstract void execute(FrameContext frameContext);

    public TimedCallback() {
    }
}
