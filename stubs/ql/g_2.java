// Stand-in for an obfuscated value supplier (v gives its value, e.g. a lazily computed one).
package ql;

public interface g_2 {
    Object v();
}
