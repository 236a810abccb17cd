// Stand-in for an obfuscated copy of Fresco's MemoryCache: a contains, b removeAll, c cache, get.
package w6;

public interface h {
    boolean a(w1.r_2 predicate);

    int b(u5.f_2 predicate);

    y5.b_2 c(Object key, y5.b_2 value);

    y5.b_2 get(Object key);
}
