// Stand-in for an obfuscated copy of Room's ExclusiveLock: a the in-process lock for one file name, b the cross-process file lock (null when not used).
package b4;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import app.dispatch2.PendingPlayback;

public final class a {
    private static final ConcurrentHashMap<String, ReentrantLock> THREAD_LOCKS = new ConcurrentHashMap<>();

    public final ReentrantLock a;
    public final PendingPlayback b;

    public a(String fileName, boolean useFileLock) {
        this.a = THREAD_LOCKS.computeIfAbsent(fileName, key -> new ReentrantLock());
        this.b = useFileLock ? new PendingPlayback(fileName) : null;
    }
}
