// Stand-in for Firebase measurement's service-connection callback task (Google Play services host): holder is the connection it reports for.
package events;

public class ConnectionTask {
    public final Object holder;

    public ConnectionTask(Object holder) {
        this.holder = holder;
    }
}
