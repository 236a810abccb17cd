// Stand-in for an obfuscated copy of kotlin-reflect's LockBasedStorageManager: the lock its lazy values compute under.
package sn;

public class k implements n_2 {
    public final Object lock = new Object();
}
