// Stand-in for a library's lock interface (lock/unlock).
package locks;

public interface Lockable {
    void lock();

    void unlock();
}
