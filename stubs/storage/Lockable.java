// Stand-in for a lock interface (java.util.concurrent.locks.Lock's lock/unlock) under a recovered name.
package storage;

public interface Lockable {
    void lock();

    void unlock();
}
