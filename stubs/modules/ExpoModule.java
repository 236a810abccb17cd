// Stand-in for Expo's expo.modules.kotlin.modules.Module (a module bound to its AppContext).
package modules;

public abstract class ExpoModule {
    private ExpoAppContext appContext;

    public void setAppContext(ExpoAppContext appContext) {
        this.appContext = appContext;
    }

    public ExpoAppContext appContext() {
        if (appContext == null) {
            throw new IllegalArgumentException("The AppContext was not set");
        }
        return appContext;
    }
}
