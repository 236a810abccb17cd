// Stand-in for an obfuscated copy of kotlin-reflect's MemoizedFunctionToNotNull: d computes once per key.
package sj;

public interface e_2 {
    Object d(Object key);
}
