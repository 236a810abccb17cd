// Stand-in for an obfuscated copy of Room's ConnectionPoolImpl as its acquire-timeout report reads it: y the writer pool, x the reader pool (d dumps a pool's state), G the timeout mode (1 rethrow, 2 print).
package f4;

import java.util.ArrayList;
import java.util.List;

public final class e_2 {
    public final Pool y;
    public final Pool x;
    public final int G;

    public e_2(Pool writers, Pool readers, int timeoutMode) {
        this.y = writers;
        this.x = readers;
        this.G = timeoutMode;
    }

    /** A fixed-size pool of connections, each free or held by a named owner. */
    public static final class Pool {
        public final int capacity;
        public final List<String> holders = new ArrayList<>();

        public Pool(int capacity) {
            this.capacity = capacity;
        }

        /** dump: the pool's size and each held connection's owner, one per line. */
        public void d(StringBuilder builder) {
            builder.append("\t").append("capacity=").append(capacity).append(", permits=")
                    .append(capacity - holders.size()).append('\n');
            for (int i = 0; i < holders.size(); i++) {
                builder.append("\t\t[").append(i + 1).append("] - ").append(holders.get(i)).append('\n');
            }
        }
    }
}
