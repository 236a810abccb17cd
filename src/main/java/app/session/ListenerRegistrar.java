/*
 * Declares a single method through which a SessionCallback is registered as a listener.
 */
package app.session;

public interface ListenerRegistrar {
    void addListener(SessionCallback callback);
}
