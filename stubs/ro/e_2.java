// Stand-in for an obfuscated copy of kotlinx.coroutines.sync.Semaphore (h_2 is its implementation).
package ro;

public interface e_2 extends kotlinx.coroutines.sync.Semaphore {
}
