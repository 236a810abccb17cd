// Stand-in for an obfuscated Play services API-manager bookkeeping object: a lock and the task sources still pending (Play services is a host here).
package ge;

import java.util.HashSet;
import java.util.Set;

public class TaskTracker {
    public final Object lock = new Object();
    public final Set pending = new HashSet();
}
