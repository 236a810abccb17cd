// Stand-in for an obfuscated library interface of a registry that removes state listeners.
package ni;

public interface ListenerRegistry {
    void removeListener(StateListener listener);
}
