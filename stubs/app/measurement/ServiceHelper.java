// Stand-in for one of Firebase measurement's upload-controller components (Google Play services host): an initializable component with no state of its own.
package app.measurement;

public class ServiceHelper extends InitializableComponent {
    public final int kind;

    public ServiceHelper(ServiceComponent component, int kind) {
        super(component);
        this.kind = kind;
    }

    @Override
    public void onInitialize() {
    }
}
