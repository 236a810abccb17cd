/*
 * Guards a component with a one-time initialization flag: subclasses supply onInitialize,
 * initialize runs it once, and checkInitialized rejects use before then.
 */
package app.measurement;

public abstract class InitializableComponent extends BaseComponent {
    public boolean initialized;

    public InitializableComponent(ServiceComponent serviceComponent) {
        super(serviceComponent);
        // Each construction is counted on the shared ServiceComponent held in database.
        this.database.createCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // onInitialize runs before the flag is set, so if it throws, the flag stays false,
        // initCount is not bumped, and initialize may be called again.
        onInitialize();
        ServiceComponent serviceComponent = this.database;
        serviceComponent.initCount++;
        this.initialized = true;
    }

    public abstract void onInitialize();
}
