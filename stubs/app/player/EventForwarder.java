// Stand-in for Media3's MediaSourceList.ForwardingEventListener: its owner holds the listener events go to.
package app.player;

public class EventForwarder {
    public final Owner owner;

    public EventForwarder(Object listener) {
        this.owner = new Owner(listener);
    }

    /** The MediaSourceList side: the event listener (the analytics collector). */
    public static final class Owner {
        public final Object listener;

        public Owner(Object listener) {
            this.listener = listener;
        }
    }
}
