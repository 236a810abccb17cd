// Stand-in for Media3's BackgroundThreadStateHandler: a state kept on a background thread and published to a foreground handler.
package state;

public final class RequestValidator {
    /** Told when the foreground state changes. */
    public interface StateListener {
        void onStateChanged(Object oldState, Object newState);
    }

    public Object value;
    public Object foregroundValue;
    public final Object handler;
    public final StateListener listener;

    public RequestValidator(Object initialState, Object foregroundHandler, StateListener listener) {
        this.value = initialState;
        this.foregroundValue = initialState;
        this.handler = foregroundHandler;
        this.listener = listener;
    }
}
