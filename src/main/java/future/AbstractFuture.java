package future;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;

public abstract class AbstractFuture extends FutureBase {

    public static final LazyLogger log = new LazyLogger(AbstractFuture.class);
    public static final com.bumptech.glide.e_2 helper;
    public volatile Set H;
    public volatile int I;

    static {
        com.bumptech.glide.e_2 atomicHelper;
        Throwable failure = null;
        try {
            // The updaters look up fields "H" and "I" by name. Renaming them or dropping volatile
            // makes this throw, and the lock-based helper is used instead.
            AtomicReferenceFieldUpdater newUpdater = AtomicReferenceFieldUpdater.newUpdater(AbstractFuture.class, Set.class, "H");
            atomicHelper = new UpdaterAtomicHelper(newUpdater, AtomicIntegerFieldUpdater.newUpdater(AbstractFuture.class, "I"));
        } catch (Throwable e) {
            failure = e;
            atomicHelper = new SynchronizedAtomicHelper();
        }
        // Chosen once when the class loads; any failure is logged only after the helper is
        // assigned.
        helper = atomicHelper;
        if (failure != null) {
            log.logger().log(Level.SEVERE, "SafeAtomicHelper is broken!", failure);
        }
    }
}
