// Stand-in for WorkManager's StartStopTokensImpl (unsynchronized map of run tokens; the caller holds the lock).
package app.work;

import app.workspec.CoreKey;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TokenStore {
    public final Map<CoreKey, KeyboardRunnable> entries = new LinkedHashMap<>();

    /** tokenFor: the token of this id, created on first use. */
    public KeyboardRunnable get(CoreKey id) {
        KeyboardRunnable token = entries.get(id);
        if (token == null) {
            token = new KeyboardRunnable(id);
            entries.put(id, token);
        }
        return token;
    }

    /** remove(id): the token removed, or null when none was held. */
    public KeyboardRunnable getOrNull(CoreKey id) {
        return entries.remove(id);
    }

    /** remove(workSpecId): removes and returns the tokens of every generation of the work spec. */
    public List<KeyboardRunnable> getAll(String workSpecId) {
        ArrayList<KeyboardRunnable> removed = new ArrayList<>();
        Iterator<Map.Entry<CoreKey, KeyboardRunnable>> it = entries.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<CoreKey, KeyboardRunnable> entry = it.next();
            if (entry.getKey().workSpecId.equals(workSpecId)) {
                removed.add(entry.getValue());
                it.remove();
            }
        }
        return removed;
    }
}
