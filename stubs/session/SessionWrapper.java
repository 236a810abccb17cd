// Stand-in for MediaSessionCompat: its implementation object.
package session;

public class SessionWrapper {
    public final Object impl;

    public SessionWrapper(Object impl) {
        this.impl = impl;
    }
}
