// Stand-in for expo-modules-core's Module base class: reaches its AppContext (module registry, legacy registry, host reference).
package yi;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ModuleRef {
    private AppContext appContext;

    public AppContext appContext() {
        if (appContext == null) {
            throw new IllegalStateException("The module wasn't created! You can't access the app context.");
        }
        return appContext;
    }

    public void setAppContext(AppContext appContext) {
        this.appContext = appContext;
    }

    /** Expo's AppContext: the modules registered by name, the legacy service registry and the host. */
    public static class AppContext {
        public final ModuleRegistry moduleRegistry = new ModuleRegistry();
        public final LegacyModules legacyModules = new LegacyModules();
        public final Host host;

        public AppContext(Object hostContext) {
            this.host = new Host(new WeakReference<>(hostContext));
        }
    }

    public static class ModuleRegistry {
        public final Map<String, Object> holders = new LinkedHashMap<>();
    }

    public static class LegacyModules {
        public final LegacyRegistry registry = new LegacyRegistry();
    }

    /** The legacy module registry: services looked up by their interface. */
    public static class LegacyRegistry {
        private final Map<Class<?>, Object> services = new LinkedHashMap<>();

        public <T> void register(Class<T> type, T service) {
            services.put(type, service);
        }

        public <T> T get(Class<T> type) {
            return type.cast(services.get(type));
        }
    }

    public static class Host {
        public final WeakReference<Object> reference;

        public Host(WeakReference<Object> reference) {
            this.reference = reference;
        }
    }
}
