// Stand-in for an obfuscated library type (a cancellation-aware callback) that CaptionController keeps as its attachment; d hands it the cause of a cancellation.
package c9;

public interface m_2 {
    void d(Throwable cause);
}
