// Stand-in for an obfuscated copy of Fresco's ResourceReleaser (b releases a value).
package y5;

public interface c_2<T> {
    void b(T value);
}
