// Stand-in for Fresco's MemoryCache as InstrumentedMemoryCache forwards to it: contains, removeAll, cache and get.
package cache;

import app.dispatch.ActionDispatcher;
import cachekeys.Key;
import references.Value;

public interface Cache {
    boolean onCheckWrite(ActionDispatcher predicate);

    int onCheckRead(Key key);

    Value onStoreEntry(Object key, Value value);

    Value get(Object key);
}
