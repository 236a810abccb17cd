// Stand-in for an obfuscated grab-bag: Kotlin's ResultKt (h = createFailure as the tk.j_2 copy, C = throwOnFailure), Guava's Ints.asList (d), and expo-updates' UpdatesController (q = initialize, n = instance).
package g;

import java.util.List;
import com.google.common.primitives.Ints;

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

    private static volatile Controller controller;

    /** UpdatesController.initialize(context): sets the controller up once per process. */
    public static synchronized void q(Object context) {
        if (controller == null) {
            controller = new Controller((android.content.Context) context);
        }
    }

    /** UpdatesController.instance: the controller initialize set up. */
    public static Controller n() {
        Controller current = controller;
        if (current == null) {
            throw new IllegalStateException("UpdatesController.instance was called before the module was initialized");
        }
        return current;
    }

    /**
     * expo-updates' controller, a host here: no update server and no updates database run, so it
     * launches no downloaded update and the embedded bundle stays in use.
     */
    public static final class Controller {
        public final android.content.Context context;
        private java.lang.ref.WeakReference<?> reactHost;
        private Object devSupportManager;
        private java.io.File launchAssetFile;
        private String bundleAssetName;

        Controller(android.content.Context context) {
            this.context = context;
        }

        /** setReactHost */
        public void r(java.lang.ref.WeakReference<?> host) {
            this.reactHost = host;
        }

        /** onDidCreateDevSupportManager */
        public void q(Object devSupportManager) {
            this.devSupportManager = devSupportManager;
        }

        /** whether a launched update serves the bundle */
        public boolean f() {
            return launchAssetFile != null;
        }

        /** launchAssetFile: the path of the launched update's bundle */
        public String b() {
            return launchAssetFile == null ? null : launchAssetFile.getAbsolutePath();
        }

        /** getExtraParams: the extra manifest request params stored in the updates database, none here (no database runs) */
        public android.os.Bundle k() {
            return new android.os.Bundle();
        }

        /** bundleAssetName of the launched update */
        public String a() {
            return bundleAssetName;
        }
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

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable exception) throws T {
        throw (T) exception;
    }

}
