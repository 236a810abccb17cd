// Stand-in for WorkManager's TimeLimiter step holder: the launcher its timeout stops work through.
package app.measurement;

public class MeasurementHolder {
    public final Object dispatcher;

    public MeasurementHolder(Object dispatcher) {
        this.dispatcher = dispatcher;
    }
}
