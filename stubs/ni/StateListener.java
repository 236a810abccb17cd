// Stand-in for an obfuscated listener interface of a library state registry (listeners held by TypeDispatcher tag 19 and posted to the UI thread).
package ni;

public interface StateListener extends listeners.EventListener {
}
