// Stand-in for a library event object handed to a FutureController for dispatch.
package app.ui;

public class ViewEvent {
    public final Object data;

    public ViewEvent(Object data) {
        this.data = data;
    }
}
