// Stand-in for Firebase Analytics' AppMeasurement holder: the one instance and its measurement SDK.
package analytics;

public final class MeasurementHolder {
    public static MeasurementHolder instance;
    public final Object sdk;

    public MeasurementHolder(Object sdk) {
        this.sdk = sdk;
    }
}
