// Stand-in for Play services' ListenerHolder.ListenerKey (Google Play services host): a listener and its type, equal by identity and type.
package listener;

public final class ListenerTag {
    private final Object listener;
    private final String listenerType;

    public ListenerTag(Object listener, String listenerType) {
        this.listener = listener;
        this.listenerType = listenerType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ListenerTag)) {
            return false;
        }
        ListenerTag other = (ListenerTag) o;
        return listener == other.listener && listenerType.equals(other.listenerType);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(listener) * 31 + listenerType.hashCode();
    }
}
