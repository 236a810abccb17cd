// Stand-in for an obfuscated success-listener interface (one value delivered to d).
package g;

public interface b_2 {
    void d(Object value);
}
