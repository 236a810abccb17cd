// Stand-in for an obfuscated copy of the key predicate Fresco's MemoryCache.contains takes: a tests one key.
package w1;

public interface r_2 {
    boolean a(Object key);
}
