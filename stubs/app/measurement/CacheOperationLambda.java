// Stand-in for one of Firebase measurement's upload-controller components (Google Play services host): an initializable component with no state of its own.
package app.measurement;

public class CacheOperationLambda extends InitializableComponent {
    public CacheOperationLambda(ServiceComponent component) {
        super(component);
    }

    @Override
    public void onInitialize() {
    }
}
