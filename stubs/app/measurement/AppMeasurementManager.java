// Stand-in for Firebase measurement's component that logs on behalf of the SDK (Google Play services host); component is the AppMeasurementContext.
package app.measurement;

public class AppMeasurementManager extends base.ComponentHolder {
    public AppMeasurementManager(AppMeasurementContext context) {
        super(context);
    }

    /** The upload queue-time cache, resized from config. */
    public final widget.SizedCache cache = new widget.SizedCache(100);

    public void checkThread() {
    }
}
