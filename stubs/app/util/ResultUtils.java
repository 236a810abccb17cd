// Stand-in for the Expo host-handler plumbing under an invented name: configs handlers register before the host exists, and the dev-support registry they fill after.
package app.util;

import com.facebook.react.ReactHost;
import com.facebook.react.devsupport.interfaces.DevSupportManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ResultUtils {
    /** Where host handlers register the created host and its dev support. */
    public static final class DevSupportRegistry {
        private WeakReference<ReactHost> host;
        private final List<DevSupportManager> managers = new ArrayList<>();

        public synchronized void register(WeakReference<ReactHost> reactHost) {
            host = reactHost;
        }

        public synchronized void addSupport(DevSupportManager manager) {
            managers.add(manager);
        }

        public synchronized ReactHost host() {
            return host == null ? null : host.get();
        }
    }

    private static final List<Object> configs = new ArrayList<>();
    private static final DevSupportRegistry registry = new DevSupportRegistry();

    private ResultUtils() {
    }

    public static synchronized void registerModule(Object config) {
        configs.add(config);
    }

    public static DevSupportRegistry devSupport() {
        return registry;
    }
}
