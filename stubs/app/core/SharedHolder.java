// Stand-in for an R8-merged holder: Cronet X509Util's lazily loaded shared state (getInstance: certificate factory, system key store, CA directory) and Guava ExecutionSequencer's ThreadConfinedTaskQueue (kind 24).
package app.core;

import java.io.File;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.concurrent.Executor;

public final class SharedHolder {
    public final int kind;

    /** ThreadConfinedTaskQueue: the thread running queued tasks, and the task and executor queued behind it. */
    public Thread thread;
    public Runnable nextTask;
    public Executor nextExecutor;

    /** X509Util state. */
    public Object certificateFactory;
    public Object keyStore;
    public Object certificateDirectory;

    private static SharedHolder instance;

    public SharedHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    /** X509Util's state, loaded on first use: the X.509 factory, the AndroidCAStore key store (null where the platform has none) and the system CA directory. */
    public static synchronized SharedHolder getInstance() {
        if (instance == null) {
            SharedHolder holder = new SharedHolder(8, false);
            try {
                holder.certificateFactory = CertificateFactory.getInstance("X.509");
            } catch (CertificateException e) {
                throw new IllegalStateException(e);
            }
            try {
                KeyStore store = KeyStore.getInstance("AndroidCAStore");
                store.load(null);
                holder.keyStore = store;
            } catch (Exception e) {
                holder.keyStore = null;
            }
            holder.certificateDirectory = new File(System.getenv("ANDROID_ROOT") + "/etc/security/cacerts");
            instance = holder;
        }
        return instance;
    }
}
