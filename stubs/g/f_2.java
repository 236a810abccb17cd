// Stand-in for an obfuscated grab-bag: h is Kotlin's ResultKt.createFailure, d is Guava's Ints.asList, q and n the Expo host-handler registration (app.util.ResultUtils).
package g;

import java.util.List;

import com.facebook.react.ReactHost;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.google.common.primitives.Ints;

import java.lang.ref.WeakReference;

public final class f_2 {
    private f_2() {}

    /** createFailure */
    public static Object h(Throwable exception) {
        return new tk.j_2(exception);
    }

    /** Ints.asList */
    public static List<Integer> d(int... values) {
        return Ints.asList(values);
    }

    /** registers a host handler's config before the host exists (ResultUtils.registerModule) */
    public static void q(Object config) {
        app.util.ResultUtils.registerModule(config);
    }

    /** the dev-support registry host handlers fill once the host exists (ResultUtils.devSupport) */
    public static DevSupport n() {
        return DevSupport.INSTANCE;
    }

    /** r registers the host, q adds its dev-support manager. */
    public static final class DevSupport {
        static final DevSupport INSTANCE = new DevSupport();

        private DevSupport() {}

        public void r(WeakReference<ReactHost> host) {
            app.util.ResultUtils.devSupport().register(host);
        }

        public void q(DevSupportManager manager) {
            app.util.ResultUtils.devSupport().addSupport(manager);
        }
    }
}
