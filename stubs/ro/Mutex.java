// Stand-in for a readable-named copy of kotlinx.coroutines.sync.Mutex.
package ro;

public interface Mutex extends kotlinx.coroutines.sync.Mutex {
}
