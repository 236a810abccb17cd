// Stand-in for an obfuscated copy of kotlinx.coroutines.sync.Mutex.
package ro;

public interface a_2 extends Mutex {
}
