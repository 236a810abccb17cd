// Stand-in for Cronet's network-change observer holder (Cronet host): owner.state.notifier leads to the notifier.
package app.net.support;

public class NetworkObserverHolder {
    public final Owner owner;

    public NetworkObserverHolder(Object notifier) {
        this.owner = new Owner(new State(notifier));
    }

    public static final class Owner {
        public final State state;

        public Owner(State state) {
            this.state = state;
        }
    }

    public static final class State {
        public final Object notifier;

        public State(Object notifier) {
            this.notifier = notifier;
        }
    }
}
