// Stand-in for Firebase measurement's upload-runner task (Google Play services host): runs its component's uploads.
package app.measurement;

public class ComponentTask {
    public final ServiceComponent component;

    public ComponentTask(ServiceComponent component) {
        this.component = component;
    }
}
