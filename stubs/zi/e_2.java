// Stand-in for an obfuscated copy of a library listener: a gets the source and a string.
package zi;

public interface e_2 {
    void a(d_2 source, String value);
}
