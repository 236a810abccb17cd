// Stand-in for a Media3 playback event: an event code and its argument.
package playback;

public class MediaEvent {
    public final int code;
    public final Object data;

    public MediaEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
