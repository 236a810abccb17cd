// Stand-in for Firebase measurement's component registry (Google Play services host): counts created and initialized components.
package app.measurement;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public class ServiceComponent {
    public int createCount;
    public int initCount;

    /** The measurement worker: work for the upload controller runs in order on it. */
    public static class Worker {
        public void checkThread() {
        }
    }

    /** The clock the upload controller reads the time from. */
    public static class Clock {
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    }

    public Context context;
    public Object sharedState;
    public support.ValueHolder stateHolder;
    public com.google.android.gms.internal.measurement.n9_2 store;
    public AppMeasurementManager manager;
    public UploadPreferences preferences;
    public CacheOperationLambda cacheOperation;
    public ServiceHelper serviceHelper;
    public com.google.android.gms.internal.measurement.ja_2 auxiliary;
    public ComponentTask componentTask;
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    /** How many upload passes ran. */
    public int uploadRuns;
    private final Worker worker = new Worker();
    private final Clock clock = new Clock();
    private final KeyboardRunnable settings = new KeyboardRunnable();
    private final DiagnosticLogger logger = new MeasurementLogger();

    public ServiceComponent() {
    }

    public ServiceComponent(Context context, AppMeasurementManager manager) {
        this.context = context;
        this.manager = manager;
    }

    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
        if (component instanceof InitializableComponent && !((InitializableComponent) component).initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    public Worker getWorker() {
        return worker;
    }

    public Clock getClock() {
        return clock;
    }

    public KeyboardRunnable getSettings() {
        return settings;
    }

    public DiagnosticLogger getLogger() {
        return logger;
    }

    /** One upload pass: without the measurement host there is nothing queued to send. */
    public void runUploads() {
        worker.checkThread();
        uploadRuns++;
        logger.verboseLog.log("Upload pass ran");
    }
}
