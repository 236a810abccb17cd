// Stand-in for a library object pool (get by size, release back).
package memory;

public interface Pool<T> {
    T get(int size);

    void release(T value);
}
