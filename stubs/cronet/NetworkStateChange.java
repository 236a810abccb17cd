// Stand-in for Cronet's network-state change task (Cronet host): parent.holder.notifier leads to the notifier.
package cronet;

public class NetworkStateChange {
    public final Parent parent;

    public NetworkStateChange(Object notifier) {
        this.parent = new Parent(new Holder(notifier));
    }

    public static final class Parent {
        public final Holder holder;

        public Parent(Holder holder) {
            this.holder = holder;
        }
    }

    public static final class Holder {
        public final Object notifier;

        public Holder(Object notifier) {
            this.notifier = notifier;
        }
    }
}
