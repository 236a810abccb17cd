/*
 * Task body for dp.a_2 whose a() does one of four jobs chosen by kind and returns a long delay.
 * Kind 0 trims a DiskCache and may rebuild its journal under the cache lock, turning IOExceptions
 * into failure flags. Kind 1 invokes an il.a_2. Kind 2 scans a connection pool, then evicts the
 * longest-idle connection or returns the time until the next check. Any other kind calls W.y(2, 0,
 * false) on an n_2 and passes an IOException to its a. Kinds 0, 1 and the default return -1. Kind
 * 2 returns 0, -1 or a remaining wait in System.nanoTime units.
 */
package diskcache;

import app.measurement.v3_2;
import ep.m_2;
import hp.n_2;
import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class CleanupTask extends dp.a_2 {

    public final int kind;

    public final Object target;

    public CleanupTask(String str, Object obj, int kind) {
        super(str, true);
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final long a() {
        switch (this.kind) {
            case 0: {
                DiskCache diskCache = (DiskCache) this.target;
                synchronized (diskCache) {
                    // An uninitialized or closed cache is left alone, and -1 is still returned.
                    if (diskCache.initialized && !diskCache.closed) {
                        try {
                            diskCache.trimToSize();
                        } catch (Exception e) {
                            // The callee throws IOException without declaring it.
                            if (!(e instanceof IOException)) {
                                throw e;
                            }
                            // A failed trim is only recorded, and the journal step below still
                            // runs.
                            diskCache.mostRecentTrimFailed = true;
                        }
                        try {
                            if (diskCache.journalRebuildRequired()) {
                                diskCache.rebuildJournal();
                                // The counter restarts after a rebuild, so journalRebuildRequired
                                // measures from the new journal.
                                diskCache.redundantOpCount = 0;
                            }
                        } catch (Exception e) {
                            if (!(e instanceof IOException)) {
                                throw e;
                            }
                            // After a failed rebuild the flag is set and journalWriter is replaced
                            // with pp.b_2.b over a new pp.e_2.
                            diskCache.mostRecentRebuildFailed = true;
                            diskCache.journalWriter = pp.b_2.b(new pp.e_2());
                        }
                    }
                }
                return -1L;
            }
            case 1:
                ((il.a_2) this.target).invoke();
                return -1L;
            case 2: {
                v3_2 pool = (v3_2) this.target;
                long now = System.nanoTime();
                int idleCount = 0;
                long longestIdleDuration = Long.MIN_VALUE;
                m_2 longestIdleConnection = null;
                int inUseCount = 0;
                for (m_2 connection : (ConcurrentLinkedQueue<m_2>) pool.d) {
                    jl.i_2.e("connection", connection);
                    synchronized (connection) {
                        // A positive pool.b result counts the connection as in use. Otherwise its
                        // idle time, now minus q, competes for the longest idle.
                        if (pool.b(connection, now) > 0) {
                            inUseCount++;
                        } else {
                            idleCount++;
                            long idleDuration = now - connection.q;
                            if (idleDuration > longestIdleDuration) {
                                longestIdleConnection = connection;
                                longestIdleDuration = idleDuration;
                            }
                        }
                    }
                }
                // pool.a acts as the idle-time limit and as the default wait.
                long delay = pool.a;
                // Eviction happens when the longest idle time reaches pool.a or more than five
                // connections are idle. With pool.a 300 s, one connection idle 120 s and 2 idle,
                // the task waits 180 s.
                if (longestIdleDuration < delay && idleCount <= 5) {
                    if (idleCount > 0) {
                        delay -= longestIdleDuration;
                    } else if (inUseCount <= 0) {
                        delay = -1L;
                    }
                } else {
                    // Evict the connection that has been idle the longest.
                    jl.i_2.c(longestIdleConnection);
                    synchronized (longestIdleConnection) {
                        // The state is rechecked under the lock. If p has filled or q moved since
                        // the scan, the task returns 0 to rescan at once instead of evicting.
                        boolean empty = longestIdleConnection.p.isEmpty();
                        delay = 0L;
                        if (!empty) {
                            return delay;
                        }
                        if (longestIdleConnection.q + longestIdleDuration != now) {
                            return delay;
                        }
                        longestIdleConnection.j = true;
                        ((ConcurrentLinkedQueue) pool.d).remove(longestIdleConnection);
                    }
                    // The socket goes to bp.b_2.e only after the connection lock is released. An
                    // emptied pool then calls pool.b.a().
                    Socket socket = longestIdleConnection.d;
                    jl.i_2.c(socket);
                    bp.b_2.e(socket);
                    if (((ConcurrentLinkedQueue) pool.d).isEmpty()) {
                        ((dp.b_2) pool.b).a();
                    }
                }
                return delay;
            }
            default: {
                n_2 connection = (n_2) this.target;
                // getClass() throws NullPointerException for a null target before any work.
                connection.getClass();
                try {
                    connection.W.y(2, 0, false);
                } catch (IOException e) {
                    connection.a(2, 2, e);
                }
                return -1L;
            }
        }
    }

    /**
     * Same as the other constructor, with the name and target arguments in swapped order.
     */
    public CleanupTask(Object obj, String str, int kind) {
        super(str, true);
        this.kind = kind;
        this.target = obj;
    }
}
