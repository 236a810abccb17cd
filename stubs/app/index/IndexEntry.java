// Stand-in for Media3's LoadEventInfo id source (ids of load tasks, unique in the process).
package app.index;

import java.util.concurrent.atomic.AtomicLong;

public final class IndexEntry {
    public static final AtomicLong nextId = new AtomicLong();

    private IndexEntry() {
    }
}
