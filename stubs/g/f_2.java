// Stand-in for an obfuscated grab-bag: Kotlin's ResultKt (h = createFailure as the tk.j_2 copy, C = throwOnFailure) Guava's Ints.asList (d), and the Expo host-handler registration ReactHostProvider calls (q, n: app.util.ResultUtils).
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

    /** throwOnFailure: rethrows the exception of a failed result (Kotlin's, or a copy's). */
    public static void C(Object result) {
        if (result instanceof tk.j_2) {
            throw f_2.<RuntimeException>sneaky(((tk.j_2) result).exception);
        }
        if (result instanceof tk.Failure) {
            throw f_2.<RuntimeException>sneaky(((tk.Failure) result).exception);
        }
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Ints.asList */
    public static List<Integer> d(int... values) {
        return Ints.asList(values);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable exception) throws T {
        throw (T) exception;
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
