// Stand-in for Firebase measurement's logger component (Google Play services host): its channels by level, plain, internal and service.
package app.measurement;

import android.util.Log;

public class DiagnosticLogger {
    public final OrientedBitmap error = new OrientedBitmap(Log.ERROR, false);
    public final OrientedBitmap serviceError = new OrientedBitmap(Log.ERROR, true);
    public final OrientedBitmap internalError = new OrientedBitmap(Log.ERROR, false);
    public final OrientedBitmap warn = new OrientedBitmap(Log.WARN, false);
    public final OrientedBitmap serviceWarn = new OrientedBitmap(Log.WARN, true);
    public final OrientedBitmap internalWarn = new OrientedBitmap(Log.WARN, false);
    public final OrientedBitmap info = new OrientedBitmap(Log.INFO, false);
    public final OrientedBitmap debug = new OrientedBitmap(Log.DEBUG, false);
    public final OrientedBitmap verbose = new OrientedBitmap(Log.VERBOSE, false);
    public final MeasurementLogger.Channel errorLog = new MeasurementLogger.Channel(Log.ERROR);
    public final MeasurementLogger.Channel verboseLog = new MeasurementLogger.Channel(Log.VERBOSE);
}
