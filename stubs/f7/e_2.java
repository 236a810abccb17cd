// Stand-in for an obfuscated copy of Fresco's Pool (get, b = release).
package f7;

public interface e_2 {
    Object get(int size);

    void b(Object value);
}
