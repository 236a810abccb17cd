// Stand-in for kotlin-reflect's LockBasedStorageManager: the lock its lazy values compute under.
package storage;

public class LockedStore {
    public final Object lock = new Object();
}
