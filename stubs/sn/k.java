// Stand-in for an obfuscated copy of kotlin-reflect's LockBasedStorageManager: the lock its lazy values and memoized functions compute under.
package sn;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.storage.DefaultSimpleLock;

public class k implements n_2 {
    public final Object lock = new Object();
    /** The manager's SimpleLock, which memoized functions take around a computation. */
    public final m_2 a = new m_2(new DefaultSimpleLock());

    /** recursionDetectedDefault: a value asked for again while it is computing is an error. */
    public b7.c_2 d(String source, Object input) {
        throw e(new AssertionError("Recursion detected " + source + (input == null ? "" : "on input: " + input) + " under " + this));
    }

    /** sanitizeStackTrace: drops the storage manager's own frames from the front of the trace. */
    public static <T extends Throwable> T e(T throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        String storagePackage = k.class.getPackage().getName() + ".";
        List<StackTraceElement> kept = new ArrayList<>();
        boolean skipping = true;
        for (StackTraceElement element : trace) {
            if (skipping && element.getClassName().startsWith(storagePackage)) {
                continue;
            }
            skipping = false;
            kept.add(element);
        }
        throwable.setStackTrace(kept.toArray(new StackTraceElement[0]));
        return throwable;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "@" + Integer.toHexString(hashCode());
    }
}
