// Stand-in for an obfuscated copy of Glide's DiskCacheWriteLocker.WriteLock: a real lock plus the count of threads waiting on the key.
package b6;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class KeyLock {
    public final Lock lock = new ReentrantLock();
    public int interestedThreads;
}
