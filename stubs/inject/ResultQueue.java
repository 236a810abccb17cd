// Stand-in for Firebase components' LazySet: providers wait in pending until the set of their values exists.
package inject;

import providers.FutureResult;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ResultQueue {
    public volatile Set results;
    public final Set<FutureResult> pending = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public synchronized Set get() {
        if (results == null) {
            Set values = Collections.newSetFromMap(new ConcurrentHashMap<>());
            for (FutureResult p : pending)
                values.add(p.get());
            pending.clear();
            results = values;
        }
        return Collections.unmodifiableSet(results);
    }
}
