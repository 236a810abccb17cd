// Stand-in for an unidentified image source whose loads a caller runs on the IO dispatcher (only load is called).
package media;

public interface CounterSource {
    void load(ImageRequest request);
}
