// Stand-in for Firebase measurement's base component (Google Play services host): keeps the registry it belongs to.
package app.measurement;

public abstract class BaseComponent {
    public final ServiceComponent database;

    public BaseComponent(ServiceComponent serviceComponent) {
        this.database = serviceComponent;
    }
}
