// Stand-in for an obfuscated library type (a cancellation-aware callback) that CaptionController keeps as its attachment; nothing in this build sets it or calls its members.
package c9;

public interface m_2 {
}
