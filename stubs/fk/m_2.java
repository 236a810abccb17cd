// Stand-in for an obfuscated copy of expo-updates' startup procedure: its selection policy (f) and launcher (k); D() = the launched update; g its logger.
package fk;

public class m_2 {
    public final app.ui.a1_2 f;
    public bk.e_2 k;
    /** Its logger. */
    public final Logger g = new Logger();

    public m_2(app.ui.a1_2 selectionPolicy) {
        this.f = selectionPolicy;
    }

    public xj.d_2 D() {
        bk.e_2 launcher = k;
        return launcher == null ? null : launcher.getLaunchedUpdate();
    }

    /** expo-updates' UpdatesLogger: L logs an info entry to logcat under dev.expo.updates. */
    public static final class Logger {
        private final sh.b_2 logger = new sh.b_2(java.util.Collections.singletonList(new ri.f_2("dev.expo.updates")));

        /** info(message, code, updateId, assetId) */
        public void L(String message, dk.a_2 code, String updateId, String assetId) {
            logger.b(sh.a_2.Info, h8.o_2.O(message, code, sh.a_2.Info, null, updateId, assetId), null);
        }
    }
}
