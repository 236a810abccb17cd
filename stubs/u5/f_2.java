// Stand-in for an obfuscated copy of the key predicate Fresco's MemoryCache.removeAll takes: a tests one key.
package u5;

public interface f_2 {
    boolean a(Object key);
}
